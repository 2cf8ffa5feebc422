/*
 * Stand-in for the interstitial ad SDK that can't be had here: it never has an ad to show, so
 * nothing ever creates an AdSchedule.
 */
package com.bear.features.advertise;

/**
 * A loaded interstitial ad, as handed to {@link AdvertiseListener#onAdvertiseLoaded(AdSchedule)}.
 */
public interface AdSchedule {

    /**
     * Shows the ad.
     */
    void showAdvertise();
}
