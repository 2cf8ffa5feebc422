/*
 * Stand-in for the ad SDK that can't be had here: it never has an ad to show.
 */
package ads.sdk.core.api;

import android.content.Context;

/**
 * Single shared entry point for ad loads. Every load answers at once, through
 * {@link AdvertiseListener#onAdvertiseError(String)}, that no ad is available.
 */
public class AdvertiseManager {

    /** The message given to every listener; never null. */
    public static final String NO_AD = "No ad available";

    private static final AdvertiseManager INSTANCE = new AdvertiseManager();

    private AdvertiseManager() {
    }

    public static AdvertiseManager getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Context context, String placementId, AdvertiseListener listener) {
        noAd(listener);
    }

    public void loadNativeAd(Context context, String placementId, AdvertiseListener listener) {
        noAd(listener);
    }

    private static void noAd(AdvertiseListener listener) {
        if (listener != null) {
            listener.onAdvertiseError(NO_AD);
        }
    }
}
