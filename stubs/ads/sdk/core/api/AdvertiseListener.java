/*
 * Stand-in for the ad SDK that can't be had here: it never has an ad to show, so only
 * onAdvertiseError is ever called.
 */
package ads.sdk.core.api;

/**
 * Callbacks for one ad load.
 */
public abstract class AdvertiseListener {

    public abstract void onAdvertiseLoaded(Advertise advertise);

    public abstract void onAdvertiseError(String msg);

    public abstract void onAdvertiseClosed();

    public abstract void onAdvertiseClicked();
}
