/*
 * Starts a load on the controller's mInterstitial and passes the given units and listener straight
 * to loadAd.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.listener.sdk.IKSdkCustomEventAdListener
import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidController

class InterstitialLoader(
    private val controller: IKFairBidController,
    private val units: List<IKCustomEventData>,
    private val listener: IKSdkCustomEventAdListener,
) {
    suspend operator fun invoke() {
        // mInterstitial is read when this runs, not at construction, so it uses whichever instance
        // the controller holds at that moment.
        controller.mInterstitial.let { interstitial ->
            interstitial.loadAd(units, listener)
        }
    }
}
