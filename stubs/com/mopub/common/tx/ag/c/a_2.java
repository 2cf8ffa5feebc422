/*
 * Stand-in for the outside ad-setup SDK that can't be had here: there is nothing to set up, and
 * the load only keeps the app's launch config.
 */
package com.mopub.common.tx.ag.c;

import android.app.Application;
import android.content.Context;

import app.ads.config.ConfigProvider;
import app.ads.config.LaunchConfig;

/**
 * Single shared instance behind app.ads.config.AdsHelper. The class and method names are kept as
 * the caller spells them.
 */
public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    /** The config read on the last load; null until then. */
    private LaunchConfig config;

    private a_2() {
    }

    /**
     * Returns the single instance.
     */
    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * Init: nothing to set up.
     */
    public void a(Application application) {
    }

    /**
     * Load: reads the provider's config and keeps it. A null provider keeps nothing.
     */
    public void a(Context context, ConfigProvider configProvider) {
        if (configProvider != null) {
            config = configProvider.getConfig();
        }
    }
}
