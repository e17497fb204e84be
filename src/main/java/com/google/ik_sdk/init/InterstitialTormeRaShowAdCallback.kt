/*
 * Relays TormeRa's show events for one interstitial to the SDK's listener, using gap's network
 * name, screen and script name together with adId. When there is no baseListener, only the logging
 * and the adShowing flag take effect.
 */
package com.google.ik_sdk.init

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.tormera.InterstitialTormeRa
import io.tormera.sdk.ShowError
import io.tormera.sdk.ShowListener

/** Relays TormeRa's show events for one interstitial (adId) to the SDK's listener. */
class InterstitialTormeRaShowAdCallback(
    private val gap: InterstitialTormeRa,
    private val baseListener: IKSdkBaseListener?,
    private val adId: String,
) : ShowListener {
    /**
     * TormeRa reports no separate impression event, so the start of the show is reported both as
     * showed and as an impression.
     */
    override fun onShowStarted() {
        gap.showLogD("onAdDisplayed")
        baseListener?.onAdShowed(gap.adNetworkName, gap.showScreen, gap.showScriptName, gap.showPriority, adId)
        baseListener?.onAdImpression(gap.adNetworkName, gap.showScreen, gap.showScriptName, adId)
    }

    /**
     * adShowing is cleared on completion, the same as on failure, so another show can start.
     */
    override fun onShowCompleted() {
        gap.adShowing = false
        gap.showLogD("onAdHidden")
        baseListener?.onAdDismissed(gap.adNetworkName, gap.showScreen, gap.showScriptName, adId)
    }

    /**
     * The ShowError text goes only to the log; the listener receives SHOWING_FAIL.
     */
    override fun onShowFailed(error: ShowError) {
        gap.adShowing = false
        gap.showLogD("showAd failed: $error")
        baseListener?.onAdShowFailed(gap.adNetworkName, gap.showScreen, gap.showScriptName, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }
}
