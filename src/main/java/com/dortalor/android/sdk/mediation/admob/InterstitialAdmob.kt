package com.dortalor.android.sdk.mediation.admob

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AdMob interstitials: loads a unit into the list, shows the best ready one over an activity. */
class InterstitialAdmob : IKSdkBaseAd<InterstitialAd>(AdNetwork.AD_MOB) {
    override val adFormatName: String = "interstitial"

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<InterstitialAd>,
    ) {
        val unit = idAds.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        InterstitialAd.load(context, unit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                handleTimeout.onLoaded(this@InterstitialAdmob, coroutineScope, createDto(showPriority, ad, idAds), scriptName)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                handleTimeout.onLoadFail(this@InterstitialAdmob, IKAdError(adError), scriptName)
            }
        })
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            val adReady = getReadyAd()
            val ad = adReady?.loadedAd
            if (adReady == null || ad == null) {
                adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launchWithSupervisorJob
            }
            adReady.isShowing = true
            ad.onPaidEventListener = com.google.android.gms.ads.OnPaidEventListener { value ->
                IKSdkTrackingHelper.customPaidAd(
                    adPlatform = adNetworkName,
                    revenue = value.valueMicros / 1_000_000.0,
                    currency = value.currencyCode,
                    adUnitId = adReady.unitId ?: "unknown",
                    networkName = ad.responseInfo.mediationAdapterClassName ?: "unknown",
                    adType = adFormatName,
                    placement = screen
                )
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() =
                    adsListener.onAdShowed(adNetworkName, screen, scriptName, adReady.showPriority, adReady.uuid)

                override fun onAdImpression() = adsListener.onAdImpression(adNetworkName, screen, scriptName, adReady.uuid)

                override fun onAdClicked() = adsListener.onAdClicked(adNetworkName, screen, scriptName, adReady.uuid)

                override fun onAdDismissedFullScreenContent() {
                    adReady.isRemove = true
                    adsListener.onAdDismissed(adNetworkName, screen, scriptName, adReady.uuid)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    adReady.isRemove = true
                    adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(adError))
                }
            }
            ad.show(activity)
        }
    }
}
