package com.dortalor.android.sdk.mediation.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import kotlinx.coroutines.CoroutineScope

/**
 * AppLovin MAX's full-screen ads (app-open, interstitial): a unit's ad, made by newAd, loads into
 * the list through its setListener and load (destroy drops one that fails); loads asked for while
 * MAX is still starting wait for it through delayedLoad.
 */
abstract class MaxFullScreenAd<T>(
    private val newAd: (String, Context) -> T,
    private val setListener: T.(MaxAdListener) -> Unit,
    private val load: T.() -> Unit,
    private val destroy: T.() -> Unit,
) : IKSdkBaseAd<T>(AdNetwork.AD_MAX) {
    /** True from the ad's showing until it closes or fails. */
    var adShowing = false

    /** The callback of the ad being shown. */
    var mCurrentCallbackObj: Any? = null

    fun setupOnPaidEventListener(screen: String) = maxRevenueListener(this, screen)

    /** Waits for MAX's start, then loads adData. */
    protected abstract suspend fun delayedLoad(coroutineScope: CoroutineScope, adData: IKAdapterDto, callback: IKSdkLoadAdCoreListener)

    /** Loads asked for while MAX is still starting wait for it. */
    override fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        if (IKApplovinHelper.initStatus || !IKApplovinHelper.isInitializing.get() || adData == null || callback == null) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            coroutineScope.launchWithSupervisorJob { delayedLoad(coroutineScope, adData, callback) }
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
        callback: IKSdkAdCallback<T>,
    ) {
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val ad = newAd(unit, context)
        ad.setListener(object : MaxAdLoadListener() {
            override fun onAdLoaded(maxAd: MaxAd) =
                handleTimeout.onLoaded(this@MaxFullScreenAd, coroutineScope, createDto(showPriority, ad, idAds), scriptName)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                ad.destroy()
                handleTimeout.onLoadFail(this@MaxFullScreenAd, IKAdError(error), scriptName)
            }
        })
        ad.load()
        handleTimeout.startHandle(this, scriptName)
    }
}
