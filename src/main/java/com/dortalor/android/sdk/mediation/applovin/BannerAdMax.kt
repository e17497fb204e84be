/*
 * Loads AppLovin MAX banners, or ads of any MaxAdFormat given, and shows them in widget views.
 * loadAd either goes straight to the base load or, while MAX is still initializing, to
 * delayedLoad, which runs BannerLoadCoroutine. loadCoreAd builds a MaxAdView of the unit and
 * format inside loadBannerView and ignores the size argument. It maps MAX's events to the onView
 * callbacks and attaches revenue tracking before loading. Both show paths launch a coroutine on
 * the main dispatcher.
 */
package com.dortalor.android.sdk.mediation.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.ads2.BannerLoadCoroutine
import com.google.ik_sdk.ads2.retryShowBannerSuspend
import com.google.ik_sdk.ads2.showBannerSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * AppLovin MAX banners (and, through MRECAdMax, MRECs): a MaxAdView of the unit, kept in the list
 * until a widget view shows it.
 */
open class BannerAdMax(private val format: MaxAdFormat = MaxAdFormat.BANNER) : IKSdkBaseBannerAd<MaxAdView>(AdNetwork.AD_MAX) {
    /**
     * Revenue is tracked through maxRevenueListener under the given screen.
     */
    fun setupOnPaidEventListener(screen: String) = maxRevenueListener(this, screen)

    /** Loads asked for while MAX is still starting wait for it. */
    override fun loadAd(coroutineScope: CoroutineScope, adData: IKAdapterDto?, callback: IKSdkLoadAdCoreListener?) {
        // The load is deferred only when MAX has not finished, is initializing, and both adData
        // and callback are non-null. For example, initStatus false, isInitializing true and both
        // present goes to delayedLoad, while a null callback in the same state goes to the base
        // load.
        if (IKApplovinHelper.initStatus || !IKApplovinHelper.isInitializing.get() || adData == null || callback == null) {
            super.loadAd(coroutineScope, adData, callback)
        } else {
            // The deferred load runs in its own coroutine, so loadAd returns at once.
            coroutineScope.launchWithSupervisorJob { delayedLoad(coroutineScope, adData, callback) }
        }
    }

    /**
     * Protected and open, so a subclass can replace the deferred load.
     */
    protected open suspend fun delayedLoad(coroutineScope: CoroutineScope, adData: IKAdapterDto, callback: IKSdkLoadAdCoreListener) =
        BannerLoadCoroutine(this, coroutineScope, adData, callback).load()

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<MaxAdView>,
    ) = loadBannerView(coroutineScope, idAds, scriptName, showPriority, !isLoadAndShow, callback) { unit, _ ->
        val adView = MaxAdView(unit, format, context)
        // The listener is attached before loadAd, so no event is missed.
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) = onViewLoaded(adView)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // The failed view is destroyed before the failure is reported.
                adView.destroy()
                onViewFailed(IKAdError(error))
            }

            // MAX's display event counts as the impression.
            override fun onAdDisplayed(ad: MaxAd) = onViewImpression()

            override fun onAdClicked(ad: MaxAd) = onViewClicked()

            // The remaining MAX events are required by the interface and are ignored.
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        // A null screen is tracked under an empty placement.
        adView.setRevenueListener(setupOnPaidEventListener(screen.orEmpty()))
        adView.loadAd()
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            showBannerSuspend(this@BannerAdMax, adsListener, scriptName, screen, adView, showAdListener)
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
        // Launched the same way as showAd, but it runs retryShowBannerSuspend.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            retryShowBannerSuspend(this@BannerAdMax, adsListener, scriptName, screen, adView, showAdListener)
        }
    }
}
