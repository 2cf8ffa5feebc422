/*
 * Stand-in for the ad SDK that can't be had here: it never has an ad to show, so nothing ever
 * creates an Advertise.
 */
package ads.sdk.core.api;

import android.view.ViewGroup;

/**
 * A loaded ad, as handed to {@link AdvertiseListener#onAdvertiseLoaded(Advertise)}.
 */
public interface Advertise {

    /**
     * Places the ad inside the given container.
     */
    void showAdvertise(ViewGroup viewGroup);
}
