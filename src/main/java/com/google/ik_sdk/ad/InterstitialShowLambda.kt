/*
 * Shows a cached interstitial. It takes a ready ad from admob and, if none is valid, reports a
 * show failure to the listener. Otherwise it wires up revenue and full-screen callbacks before
 * calling show.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.admob.InterstitialAdmob
import com.dortalor.android.sdk.mediation.admob.InterstitialAdmobShowAdCallback
import kotlinx.coroutines.CoroutineScope

internal class InterstitialShowLambda(
    private val admob: InterstitialAdmob,
    private val listener: IKSdkBaseListener,
    private val placementId: String,
    private val adNetworkName: String,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result and a result with no loadedAd are both handled as having nothing to show.
        val safeResult = admob.getReadyAd(8)
        if (safeResult?.loadedAd == null) {
            admob.showLogD("not valid Ad")
            // The failure carries admob's own network name first and the constructor's
            // adNetworkName third.
            listener.onAdShowFailed(
                admob.adNetworkName,
                placementId,
                adNetworkName,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        // Both callbacks are assigned before show, so events fired as the ad appears reach them.
        safeResult.loadedAd?.onPaidEventListener = admob.setupOnPaidEventListener(
            safeResult.loadedAd,
            placementId
        )
        admob.showLogD("showAd start show")
        safeResult.loadedAd?.fullScreenContentCallback =
            InterstitialAdmobShowAdCallback(admob, listener, placementId, safeResult)
        safeResult.loadedAd?.show(activity)
    }
}
