/*
 * Reports one FairBid interstitial show to the SDK's listener. Every event reports
 * thisInterstitial's network name, not the adNetwork argument, together with the location name,
 * flow and the loaded ad's uuid. An impression that carries FairBid ImpressionData also starts the
 * paid-event (revenue) setup. Dismissal and show failure both set isRemove on the loaded ad.
 */
package com.google.ik_sdk.fairbid

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.fairbid.InterstitialFairBid
import com.fyber.fairbid.ads.ImpressionData

/** Relays FairBid's events for one interstitial show to the SDK's listener, with its revenue. */
class ShowAdListener(
    private val thisInterstitial: InterstitialFairBid,
    private val listener: IKSdkBaseListener,
    private val mLocationName: String,
    private val readyAd: IKSdkBaseLoadedAd<IKCustomEventData>?,
    private val mLocationFlow: String,
    private val unitName: String,
) : IKAdActionCallback<IKCustomEventData, Any> {
    /**
     * When readyAd is null, the uuid is sent as an empty string.
     */
    override fun onAdClicked(adNetwork: String) =
        listener.onAdClicked(thisInterstitial.adNetworkName, mLocationName, mLocationFlow, readyAd?.uuid.orEmpty())

    override fun onAdShowed(adNetwork: String) {
        thisInterstitial.showLogD("onAdDisplayed")
        // showPriority falls back to 0 when there is no readyAd.
        listener.onAdShowed(thisInterstitial.adNetworkName, mLocationName, mLocationFlow, readyAd?.showPriority ?: 0, readyAd?.uuid.orEmpty())
    }

    override fun onAdImpression(impressionData: Any?) {
        listener.onAdImpression(thisInterstitial.adNetworkName, mLocationName, mLocationFlow, readyAd?.uuid.orEmpty())
        (impressionData as? ImpressionData)?.let { thisInterstitial.setupOnPaidEventListener(it, unitName, mLocationName) }
    }

    override fun onAdDismiss(adNetwork: String) {
        // isRemove is set before the listener hears of the dismissal.
        readyAd?.isRemove = true
        thisInterstitial.showLogD("onAdHidden")
        listener.onAdDismissed(thisInterstitial.adNetworkName, mLocationName, mLocationFlow, readyAd?.uuid.orEmpty())
    }

    override fun onAdShowFail(adNetwork: String, error: IKAdError) {
        readyAd?.isRemove = true
        // The network's error is dropped and SHOWING_FAIL is reported in its place; unlike
        // dismissal, nothing is logged here.
        listener.onAdShowFailed(thisInterstitial.adNetworkName, mLocationName, mLocationFlow, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }
}
