/*
 * Makes FairBid banners a variant of MRECFairBid. It renames the format to "banner", swaps the
 * view load for BannerAdaptiveLoad, and routes both show paths to their own cache helpers. Each
 * show is launched through launchWithSupervisorJob on Dispatchers.Main. showAd returns before the
 * show has run.
 */
package com.dortalor.android.sdk.mediation.fairbid

import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.fairbid.BannerAdaptiveLoad
import com.google.ik_sdk.fairbid.ShowWidgetAdFromCache
import com.google.ik_sdk.fairbid.ShowWidgetAdFromCacheAlt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** FairBid banners: loaded and shown as MRECFairBid's views, at the adaptive banner size. */
class BannerFairBid : MRECFairBid() {
    override val adFormatName: String = "banner"

    /**
     * Replaces MRECFairBid's load of the BannerView; whatever BannerAdaptiveLoad returns for the
     * view is returned as is.
     */
    override suspend fun loadBanner(bannerView: BannerView) = BannerAdaptiveLoad(bannerView)

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        IKSdkExt.launchWithSupervisorJob(coroutineScope, Dispatchers.Main) {
            ShowWidgetAdFromCache(this@BannerFairBid, adsListener, scriptName, screen, adView, showAdListener)
        }
    }

    /**
     * The only difference from showAd is the helper that gets the work: ShowWidgetAdFromCacheAlt
     * instead of ShowWidgetAdFromCache. The arguments and the dispatcher are the same.
     */
    override fun showAvailableAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        IKSdkExt.launchWithSupervisorJob(coroutineScope, Dispatchers.Main) {
            ShowWidgetAdFromCacheAlt(this@BannerFairBid, adsListener, scriptName, screen, adView, showAdListener)
        }
    }
}
