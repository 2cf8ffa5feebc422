/*
 * Loads banner and native ads through the AdvertiseManager singleton and shows each loaded ad
 * inside the ViewGroup the caller passed in. Each call registers a new anonymous listener, so
 * loading is asynchronous and the ad only appears when onAdvertiseLoaded fires. The error, close
 * and click callbacks only write debug logs.
 */
package app

import ads.sdk.core.api.Advertise
import ads.sdk.core.api.AdvertiseListener
import ads.sdk.core.api.AdvertiseManager
import android.util.Log
import android.view.ViewGroup

object AdUtils{

    const val BANNER_ID = "730001"
    const val NATIVE_ID = "720001"

    /**
     * The container's context is handed to the SDK, and the listener captures the same container
     * as the place where the banner is drawn.
     */
    fun showBannerAd(viewGroup: ViewGroup) {
        AdvertiseManager.getInstance().loadBannerAd(viewGroup.context, BANNER_ID, object : AdvertiseListener() {
            override fun onAdvertiseLoaded(advertise: Advertise?) {
                // If the SDK reports a null advertise, the safe call skips it and nothing is
                // shown.
                advertise?.showAdvertise(viewGroup)
                Log.d("showBannerAd", "onAdLoaded() ")
            }

            override fun onAdvertiseError(msg: String?) {
                Log.d("showBannerAd", "onAdError() : ${msg!!}")
            }

            override fun onAdvertiseClosed() {
                Log.d("showBannerAd", "onAdClick() ")
            }

            override fun onAdvertiseClicked() {
                Log.d("showBannerAd", "onAdClose() ")
            }
        })
    }

    /**
     * Same flow as showBannerAd, but it goes through loadNativeAd with NATIVE_ID.
     */
    fun showNativeAd(viewGroup: ViewGroup) {
        AdvertiseManager.getInstance().loadNativeAd(viewGroup.context, NATIVE_ID, object : AdvertiseListener() {
            override fun onAdvertiseLoaded(advertise: Advertise?) {
                advertise!!.showAdvertise(viewGroup)
                Log.d("showNativeAd", "onAdLoaded() ")
            }

            override fun onAdvertiseError(msg: String?) {
                Log.d("showNativeAd", "onAdError() : ${msg!!}")
            }

            override fun onAdvertiseClosed() {
                Log.d("showNativeAd", "onAdClick() ")
            }

            override fun onAdvertiseClicked() {
                Log.d("showNativeAd", "onAdClose() ")
            }
        })
    }

}
