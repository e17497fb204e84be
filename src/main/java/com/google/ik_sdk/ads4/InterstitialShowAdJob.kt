/*
 * Shows a ready interstitial over the given activity. If no ad is ready, it reports a show failure
 * to the listener with the network name, ad unit and placement.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.gam.InterstitialGam
import com.dortalor.android.sdk.mediation.gam.InterstitialShowFullScreenCallback

class InterstitialShowAdJob(
    private val gam: InterstitialGam,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val placement: String,
    private val activity: Activity
) {
    suspend fun run() {
        val readyAd = gam.getReadyAd(8)
        // A missing entry and an entry with a null loadedAd both count as having no ad to show.
        if (readyAd?.loadedAd == null) {
            gam.showLogD("not valid Ad")
            listener.onAdShowFailed(
                gam.adNetworkName,
                adUnitId,
                placement,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        // The paid-event and full-screen callbacks are set before show, so events raised by the
        // show reach them. The full-screen callback also receives readyAd.
        readyAd.loadedAd?.onPaidEventListener =
            gam.setupOnPaidEventListener(readyAd.loadedAd, adUnitId)
        gam.showLogD("showAd start show")
        readyAd.loadedAd?.fullScreenContentCallback =
            InterstitialShowFullScreenCallback(gam, listener, adUnitId, readyAd)
        readyAd.loadedAd?.show(activity)
    }
}
