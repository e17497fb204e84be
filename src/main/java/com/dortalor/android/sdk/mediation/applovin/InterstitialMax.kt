package com.dortalor.android.sdk.mediation.applovin

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.ads2.InterstitialShowCoroutine
import com.google.ik_sdk.ads2.delayedLoadAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AppLovin MAX interstitials: loads a unit into the list, shows the best ready one over an activity. */
class InterstitialMax : IKSdkBaseAd<MaxInterstitialAd>(AdNetwork.AD_MAX) {
    override val adFormatName: String = "interstitial"

    /** True from the ad's showing until it closes or fails. */
    var adShowing = false

    /** The callback of the ad being shown. */
    var mCurrentCallbackObj: Any? = null

    fun setupOnPaidEventListener(screen: String) = maxRevenueListener(this, screen)

    /** Loads asked for while MAX is still starting wait for it. */
    override fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        if (IKApplovinHelper.initStatus || !IKApplovinHelper.isInitializing.get() || adData == null || callback == null) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            coroutineScope.launchWithSupervisorJob { delayedLoadAd(this@InterstitialMax, coroutineScope, adData, callback) }
        }
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<MaxInterstitialAd>,
    ) {
        val unit = idAds.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val ad = MaxInterstitialAd(unit, context)
        ad.setListener(object : MaxAdLoadListener() {
            override fun onAdLoaded(maxAd: MaxAd) =
                handleTimeout.onLoaded(this@InterstitialMax, coroutineScope, createDto(showPriority, ad, idAds), scriptName)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                ad.destroy()
                handleTimeout.onLoadFail(this@InterstitialMax, IKAdError(error), scriptName)
            }
        })
        ad.loadAd()
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            InterstitialShowCoroutine(this@InterstitialMax, adsListener, screen, scriptName, activity)()
        }
    }
}

/** MAX's events for one shown interstitial. */
class ShowAdMaxListener(
    private val interstitial: InterstitialMax,
    listener: IKSdkBaseListener,
    screen: String,
    loadedAd: IKSdkBaseLoadedAd<*>,
    onAdHidden: () -> Unit,
    onShowFailed: (IKAdError?) -> Unit,
) : MaxShowListener(interstitial, listener, screen, loadedAd, onAdHidden, onShowFailed) {
    override fun onShowing() {
        interstitial.adShowing = true
    }
}
