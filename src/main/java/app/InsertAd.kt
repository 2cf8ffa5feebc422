/*
 * Keeps at most one ad from AdManager, loaded under INSERT_ID, and shows it on demand. loadAd asks
 * AdManager for an ad, and the listener stores the result in the shared ad field. show hands that
 * stored ad over and clears the field, so calls alternate between loading and showing.
 */
package app

import android.util.Log
import com.bear.features.advertise.AdManager
import com.bear.features.advertise.AdSchedule
import com.bear.features.advertise.AdvertiseListener
import com.zennomex.medicinetracker.App

object InsertAd {
    /**
     * Non-null only between a successful load and the next show; while it is set, loadAd does
     * nothing.
     */
    private var ad: AdSchedule? = null
    const val INSERT_ID = "710001"

    // Shows a loaded ad once; without one, starts loading the next.
    internal fun show() {
        if (ad != null) {
            ad?.showAdvertise()
            // Cleared after showing so the same ad is not shown twice and the next loadAd can
            // fetch a new one.
            ad = null
        } else {
            loadAd()
        }
    }

    internal fun loadAd() {
        if (ad != null)
            return

        AdManager.getInstance().loadAdvertise(App.appContext, INSERT_ID, object : AdvertiseListener() {
            override fun onAdvertiseLoaded(ad: AdSchedule?) {
                // The callback parameter shadows the field, so the object's field is named
                // explicitly.
                this@InsertAd.ad = ad
                Log.d("InsertAd", "onAdLoaded() ")
            }

            override fun onAdvertiseClicked() {
                Log.d("InsertAd", "onAdClose() ")
            }

            override fun onAdvertiseError(error: String?) {
                Log.d("InsertAd", "onAdError() : ${error!!}")
            }

            override fun onAdvertiseClosed() {
                Log.d("InsertAd", "onAdClick() ")
            }
        })
    }
}
