/*
 * Stand-in for the interstitial ad SDK that can't be had here: it never has an ad to show.
 */
package com.bear.features.advertise;

import android.content.Context;

/**
 * Single shared entry point for interstitial loads. Every load answers at once, through
 * {@link AdvertiseListener#onAdvertiseError(String)}, that no ad is available.
 */
public class AdManager {

    /** The message given to every listener; never null. */
    public static final String NO_AD = "No ad available";

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAdvertise(Context context, String placementId, AdvertiseListener listener) {
        if (listener != null) {
            listener.onAdvertiseError(NO_AD);
        }
    }
}
