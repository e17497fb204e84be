/*
 * Handles a failed interstitial show. It clears the showing flag and reports the failure under a
 * "show__" tag built from the ad's priority. It then destroys the MAX ad, detaches its listeners,
 * drops the stored ad and logs the error.
 */
package com.google.ik_sdk.ads2

import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.InterstitialMax

class InterstitialShowFailedCallback(
    private val interstitial: InterstitialMax,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd<*>
) : (IKAdError?) -> Unit {
    override fun invoke(e: IKAdError?) {
        interstitial.adShowing = false
        listener.onAdShowFailed(
            interstitial.adNetworkName,
            adUnitId,
            "show__${loadedAd.adPriority}",
            e ?: IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
        (loadedAd.loadedAd as MaxInterstitialAd?)?.destroy()
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setRevenueListener(null)
        loadedAd.loadedAd = null
        // Runs after cleanup; when no error was passed, the message shows "null".
        interstitial.showLogD("showAd onAdDisplayed error:$e ")
    }
}
