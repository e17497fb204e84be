package com.dortalor.android.sdk.mediation.applovin

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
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
import com.google.ik_sdk.ads2.AppOpenDelayedLoad
import com.google.ik_sdk.ads2.AppOpenShowCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AppLovin MAX app-open ads: loads a unit into the list, shows the best ready one. */
class AppOpenMax : IKSdkBaseAd<MaxAppOpenAd>(AdNetwork.AD_MAX) {
    override val adFormatName: String = "open"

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
            coroutineScope.launchWithSupervisorJob { AppOpenDelayedLoad(this@AppOpenMax, coroutineScope, adData, callback)() }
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
        callback: IKSdkAdCallback<MaxAppOpenAd>,
    ) {
        val unit = idAds.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val ad = MaxAppOpenAd(unit, context)
        ad.setListener(object : MaxAdLoadListener() {
            override fun onAdLoaded(maxAd: MaxAd) =
                handleTimeout.onLoaded(this@AppOpenMax, coroutineScope, createDto(showPriority, ad, idAds), scriptName)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                ad.destroy()
                handleTimeout.onLoadFail(this@AppOpenMax, IKAdError(error), scriptName)
            }
        })
        ad.loadAd()
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { AppOpenShowCoroutine(this@AppOpenMax, adsListener, screen).show() }
    }
}

/** MAX's events for one shown app-open ad. */
class AppOpenShowListener(
    private val appOpenMax: AppOpenMax,
    listener: IKSdkBaseListener,
    screen: String,
    loadedAd: IKSdkBaseLoadedAd<*>,
    onAdHidden: () -> Unit,
    onShowFailed: (IKAdError?) -> Unit,
) : MaxShowListener(appOpenMax, listener, screen, loadedAd, onAdHidden, onShowFailed) {
    override fun onShowing() {
        appOpenMax.adShowing = true
    }
}
