/*
 * Shows a ready interstitial from InterstitialMax on the given activity. It takes one ready ad and
 * fails at once through onAdShowFailed when no usable ad exists. Otherwise it attaches a revenue
 * listener, then hands one OnAdHiddenAction and one InterstitialShowFailedCallback to both the
 * wrapper's ShowAdListener and the MAX ad's ShowAdMaxListener. It records the current callback and
 * only then calls showAd.
 */
package com.google.ik_sdk.ads2

import android.app.Activity

import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.InterstitialMax
import com.dortalor.android.sdk.mediation.applovin.ShowAdListener
import com.dortalor.android.sdk.mediation.applovin.ShowAdMaxListener

class InterstitialShowCoroutine(
    private val interstitial: InterstitialMax,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val showTag: String,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        val readyAd = interstitial.getReadyAd(8)
        val loadedAd = readyAd as IKSdkBaseLoadedAd<*>?
        if (loadedAd == null || (loadedAd.loadedAd as MaxInterstitialAd?) == null) {
            interstitial.showLogD("not valid Ad")
            listener.onAdShowFailed(
                interstitial.adNetworkName,
                adUnitId,
                showTag,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        (loadedAd.loadedAd as MaxInterstitialAd?)?.setRevenueListener(interstitial.setupOnPaidEventListener(adUnitId))

        // Both listeners share these two instances, so hide and failure cleanup is the same
        // whichever listener fires.
        val onAdHiddenAction = OnAdHiddenAction(interstitial, listener, adUnitId, loadedAd)
        val onShowFailed = InterstitialShowFailedCallback(interstitial, listener, adUnitId, loadedAd)

        loadedAd.listener = ShowAdListener(onAdHiddenAction, onShowFailed)

        interstitial.showLogD("showAd start show")
        (loadedAd.loadedAd as MaxInterstitialAd?)?.setListener(
            ShowAdMaxListener(
                interstitial,
                listener,
                adUnitId,
                loadedAd,
                onAdHiddenAction,
                onShowFailed
            )
        )
        // Recorded before showAd is called, not after.
        interstitial.mCurrentCallbackObj = loadedAd.listener
        (loadedAd.loadedAd as MaxInterstitialAd?)?.showAd(activity)
    }
}
