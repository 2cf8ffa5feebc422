/*
 * Keeps the application's base context in a static field and hands it, with this Application as
 * the ConfigProvider, to AdsHelper.loadAds before onCreate runs. onCreate then calls
 * AdsHelper.initAds. getConfig builds a LaunchConfig from the app name string, the launcher icon
 * and MainActivity.
 */
package com.zennomex.medicinetracker

import android.app.Application
import android.content.Context
import app.ads.config.AdsHelper
import app.ads.config.ConfigProvider
import app.ads.config.LaunchConfig
import com.medicationtracker.R

class App: Application(), ConfigProvider {

    companion object {
        lateinit var appContext: Context
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // appContext is set only when base is non-null; reading it before this runs, or after a
        // null base, throws UninitializedPropertyAccessException.
        if (base != null) appContext = base
        AdsHelper.loadAds(base, this)
    }

    override fun onCreate() {
        super.onCreate()
        AdsHelper.initAds(this)
    }

    override fun getConfig(): LaunchConfig {
        val app_name = getString(R.string.app_name)
        return LaunchConfig.Builder()
            .setSubtitle(app_name)
            .setTitle("Click to enter the app.")
            .setCode(R.mipmap.ic_launcher)
            .setActivityClass(MainActivity::class.java)
            .setPosition(R.mipmap.ic_launcher)
            .setUrl(app_name)
            .setTag("YOUR_SDK_KEY")
            .build()
    }
}
