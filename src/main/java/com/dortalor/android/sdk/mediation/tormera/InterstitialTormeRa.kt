/*
 * Loads and shows TormeRa interstitials through the SDK's shared base ad flow. loadCoreAd asks
 * TormeRa for one ad and feeds the outcome to an IKSdkHandleTimeoutAd, which also times the load.
 * showAd takes a ready ad, records its screen, script and priority in the show fields, then hands
 * it to ShowAdCoroutine.
 */
package com.dortalor.android.sdk.mediation.tormera

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.init.LoadAdCoroutine
import com.google.ik_sdk.init.ShowAdCoroutine
import io.tormera.sdk.AdType2
import io.tormera.sdk.LoadListener
import io.tormera.sdk.TormeraAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * TormeRa interstitials: TormeRa keeps the one ad it loaded, this list the slot for it; a show
 * plays it in TormeRa's own ad screen. Loads asked for while TormeRa is still starting wait for it.
 */
class InterstitialTormeRa : IKSdkBaseAd<AdType2>(AdNetwork.TORMERA) {
    override val adFormatName: String = "interstitial"

    var adShowing = false

    /** Where the ad on screen was shown, for its events. */
    internal var showScreen = ""
    internal var showScriptName = ""
    internal var showPriority = 0

    override fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        // Any of three cases sends the call straight to the base load: TormeRa is ready, no start
        // is running, or adData is null. With initStatus false, isInitializing true and adData
        // present, the load takes the else branch instead.
        if (IKTormeRaHelper.initStatus || !IKTormeRaHelper.isInitializing.get() || adData == null) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            // A failure inside the deferred load is logged and does not cancel coroutineScope.
            IKSdkExt.launchWithSupervisorJob(coroutineScope) { LoadAdCoroutine(this@InterstitialTormeRa, coroutineScope, adData, callback) }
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
        callback: IKSdkAdCallback<AdType2>,
    ) {
        // TormeRa holds one ad of a type: while it waits for a show, no second one is asked for.
        if (checkLoadSameAd(idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 1)) {
            // The caller hears READY_CURRENT_AD as a load failure, and TormeRa is never asked.
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        // Each load gets its own handler, bound to this unit and callback; both listener methods
        // report to it.
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        TormeraAds.loadInterstitial(object : LoadListener {
            override fun onAdLoaded(adType: AdType2) =
                handleTimeout.onLoaded(this@InterstitialTormeRa, coroutineScope, createDto(showPriority, adType, idAds), scriptName)

            // Whatever the cause, TormeRa's message is kept under the NO_AD_FROM_SERVER code.
            override fun onAdLoadFailed(adType: AdType2, message: String) =
                handleTimeout.onLoadFail(this@InterstitialTormeRa, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER.code, message), scriptName)
        })
        // The handler starts right after the request is made, without waiting for the listener.
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            val adReady = getReadyAd(8)
            // With no ready ad, the listener gets NOT_VALID_ADS_TO_SHOW and nothing is shown.
            if (adReady == null) {
                adsListener.onAdShowFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launchWithSupervisorJob
            }
            // These fields are set before ShowAdCoroutine runs, so the show's events can read
            // them; the next show overwrites them.
            showScreen = screen
            showScriptName = scriptName
            showPriority = adReady.showPriority
            ShowAdCoroutine(this@InterstitialTormeRa, activity, adsListener, adReady.uuid)
        }
    }
}
