/*
 * Stand-in for the interstitial ad SDK that can't be had here: it never has an ad to show, so
 * only onAdvertiseError is ever called.
 */
package com.bear.features.advertise;

/**
 * Callbacks for one interstitial ad load.
 */
public abstract class AdvertiseListener {

    public abstract void onAdvertiseLoaded(AdSchedule ad);

    public abstract void onAdvertiseClicked();

    public abstract void onAdvertiseError(String error);

    public abstract void onAdvertiseClosed();
}
