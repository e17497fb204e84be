/*
 * Handles dismissal of an interstitial. It marks the owner as not showing, notifies the listener,
 * then destroys the loaded MaxInterstitialAd, detaches its listeners and clears the owner's
 * callback and loaded-ad references.
 */
package com.google.ik_sdk.ads2

import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.InterstitialMax

class OnAdHiddenAction(
    private val owner: InterstitialMax,
    private val listener: IKSdkBaseListener,
    private val adUnitId: String,
    private val adInfo: IKSdkBaseLoadedAd<*>
) : () -> Unit {
    override fun invoke() {
        this.onAdHidden()
    }

    private fun onAdHidden() {
        owner.adShowing = false
        owner.showLogD("onAdHidden")
        // The placement tag is "show__" plus the ad priority, for example priority 2 gives
        // show__2.
        listener.onAdDismissed(owner.adNetworkName, adUnitId, "show__" + adInfo.adPriority, adInfo.uuid)

        (adInfo.loadedAd as MaxInterstitialAd?)?.destroy()
        (adInfo.loadedAd as MaxInterstitialAd?)?.setListener(null)
        (adInfo.loadedAd as MaxInterstitialAd?)?.setRevenueListener(null)
        owner.mCurrentCallbackObj = null
        adInfo.loadedAd = null
    }
}
