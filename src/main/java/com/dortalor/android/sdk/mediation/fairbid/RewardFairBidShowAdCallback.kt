/*
 * Forwards the events of one shown FairBid rewarded ad to the publisher listener for a given
 * screen. Each event carries the network name and the ready ad's uuid, empty when adReady is null.
 * It keeps bid.adShowing in step: true on show, false on dismiss or show failure. On impression it
 * also reports revenue through bid.setupOnPaidEventListener when the payload is FairBid
 * ImpressionData.
 */
package com.dortalor.android.sdk.mediation.fairbid

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener

class RewardFairBidShowAdCallback(
    private val bid: RewardFairBid,
    private val adsListener: IKSdkBaseListener,
    private val screen: String,
    private val adReady: IKSdkBaseLoadedAd<IKCustomEventData>?,
    private val unitId: String,
) : IKAdActionCallback<IKCustomEventData, Any> {

    override fun onAdClicked(adNetwork: String) {
        bid.showLogD("showAdOnAdClicked")
        // With a null adReady this text becomes "show__null", whereas dismiss and show failure use
        // 0 in that case.
        adsListener.onAdClicked(
            bid.adNetworkName,
            screen,
            "show__" + adReady?.adPriority,
            adReady?.uuid.orEmpty()
        )
    }

    override fun onAdDismiss(adNetwork: String) {
        bid.adShowing = false
        bid.showLogD("onAdHidden")
        adsListener.onAdDismissed(
            bid.adNetworkName,
            screen,
            "show__" + (adReady?.adPriority ?: 0),
            adReady?.uuid.orEmpty()
        )
    }

    /**
     * Impressions are reported only by the Any? overload below.
     */
    override fun onAdImpression(adNetwork: String) {

    }

    override fun onAdRewarded(adNetwork: String) {
        // The reward carries an empty third argument rather than the "show__" priority text used
        // by the other events.
        adsListener.onAdsRewarded(
            bid.adNetworkName,
            screen,
            "",
            adReady?.uuid.orEmpty()
        )
    }

    override fun onAdShowFail(adNetwork: String, error: IKAdError) {
        bid.adShowing = false
        // The incoming error is not passed on. The listener always receives a new SHOWING_FAIL
        // error.
        adsListener.onAdShowFailed(
            bid.adNetworkName,
            screen,
            "show__" + (adReady?.adPriority ?: 0),
            IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
        bid.showLogD("showAd onAdDisplayed error ")
    }

    override fun onAdShowed(adNetwork: String) {
        bid.adShowing = true
        bid.showLogD("onAdDisplayed")
        adsListener.onAdShowed(
            bid.adNetworkName,
            screen,
            "show__" + adReady?.adPriority,
            adReady?.adPriority ?: 0,
            adReady?.uuid.orEmpty()
        )
    }

    override fun onAdImpression(impressionData: Any?) {
        // The publisher impression is reported for any payload, including null.
        adsListener.onAdImpression(
            bid.adNetworkName,
            screen,
            "",
            adReady?.uuid.orEmpty()
        )


        // Revenue is tracked only for ImpressionData, using the unit chosen in showAd and the
        // screen from this callback.
        val data: ImpressionData = impressionData as? ImpressionData ?: return
        bid.setupOnPaidEventListener(
            data,
            unitId,
            screen
        )
    }

}
