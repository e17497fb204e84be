/*
 * Loads Ad Manager banners through the shared loadGmaBanner routine and shows them in the SDK's
 * widget views. loadCoreAd gives that routine two things: a factory that wraps the context in an
 * AdManagerAdView, and a load step that runs AdManagerLoadCoroutine with a fresh
 * AdManagerAdRequest builder. The class is open, so BannerInlineGam inherits both loading and
 * showing and overrides only the ad size. Both show methods launch on the main dispatcher and
 * differ only in the cached-view job they run.
 */
package com.dortalor.android.sdk.mediation.gam

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.loadGmaBanner
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.ads4.AdManagerLoadCoroutine
import com.google.ik_sdk.ads4.BannerWidgetShowCachedAltJob
import com.google.ik_sdk.ads4.BannerWidgetShowCachedJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Ad Manager banners: an AdManagerAdView of the unit, kept in the list until a widget view shows it. */
open class BannerGam : IKSdkBaseBannerAd<AdManagerAdView>(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<AdManagerAdView>,
    ) = loadGmaBanner(coroutineScope, context, idAds, scriptName, screen, showPriority, viewSize, isLoadAndShow, callback, { AdManagerAdView(it) }) {
        // A new request builder is made for each load, so no request state is shared between units
        // or loads.
        AdManagerLoadCoroutine(it, AdManagerAdRequest.Builder()).run()
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // showAd returns before the job runs; results reach the caller only through adsListener
        // and showAdListener.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            BannerWidgetShowCachedJob(this@BannerGam, adsListener, scriptName, screen, adView, showAdListener).run()
        }
    }

    override fun showAvailableAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // Same as showAd except that BannerWidgetShowCachedAltJob does the work instead of
        // BannerWidgetShowCachedJob.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            BannerWidgetShowCachedAltJob(this@BannerGam, adsListener, scriptName, screen, adView, showAdListener).run()
        }
    }
}
