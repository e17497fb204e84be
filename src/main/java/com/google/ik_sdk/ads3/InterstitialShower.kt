/*
 * Shows the controller's current mInterstitial in the given activity and reports to the given
 * listener.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidController

class InterstitialShower(
    private val controller: IKFairBidController,
    private val activity: Activity,
    private val listener: IKSdkShowAdListener,
) {
    suspend operator fun invoke() {
        // mInterstitial is read at call time, so it is whichever instance the controller holds
        // then.
        controller.mInterstitial.let { interstitial ->
            interstitial.showAd(activity, listener)
        }
    }
}
