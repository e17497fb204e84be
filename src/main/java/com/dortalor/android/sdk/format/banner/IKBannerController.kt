/*
 * Shows banner ads in widget views through showBanner, which IKBannerInlineController uses as
 * well. A show first asks readyLoader for a loader holding a ready ad and shows that ad. Otherwise
 * it runs loadAd for the screen, and on success asks readyLoader again and shows through the
 * loader it returns. MAX and FairBid loaders are made on first access and kept. AdMob, Ad Manager
 * and the SDK's own network are made lazily.
 */
package com.dortalor.android.sdk.format.banner

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.BannerAdmob
import com.dortalor.android.sdk.mediation.applovin.BannerAdMax
import com.dortalor.android.sdk.mediation.fairbid.BannerFairBid
import com.dortalor.android.sdk.mediation.gam.BannerGam
import com.dortalor.android.sdk.mediation.ikad.BannerIkAd
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.banner.BannerAdMaxFactory
import com.google.ik_sdk.banner.BannerAdmobFactory
import com.google.ik_sdk.banner.BannerIkAdFactory
import com.google.ik_sdk.banner.FairBidBannerFactory
import com.google.ik_sdk.banner.GamBannerFactory

/**
 * Banner ads in widget views: shows the best ready ad of the banner script in the view, loading
 * one first (through the script's networks in show-priority order) when none is ready.
 */
object IKBannerController : IKSdkBaseAdController() {
    override val admob: BannerAdmob? by lazy(BannerAdmobFactory)
    override val adGam: BannerGam? by lazy { GamBannerFactory() as BannerGam? }
    override val adIK: BannerIkAd? by lazy { BannerIkAdFactory() as BannerIkAd? }

    /**
     * Filled by the getters below; they stay null while the factory returns null, so each later
     * access tries the factory again.
     */
    private var fairBid: BannerFairBid? = null
    private var max: BannerAdMax? = null

    /** Made once MAX has started. */
    override val adMax: BannerAdMax? get() = max ?: BannerAdMaxFactory()?.also { max = it }

    /** Made once FairBid has started. */
    override val adFairBid: BannerFairBid?
        get() = fairBid ?: (FairBidBannerFactory() as BannerFairBid?).also { fairBid = it }

    override val mTrackingListener: IKSdkBaseTrackingListener =
        object : IKSdkBaseTrackingListener("", "banner", "", "") {}

    override suspend fun getAdDto(): IKSdkBaseDto? {
        IKDataRepository.getInstance()?.getSDKBanner()?.let { mAdDto = it }
        return mAdDto
    }

    /**
     * Asks readyLoader with an empty screen name and answers true when it returns a loader.
     */
    suspend fun isAdReady(): Boolean = readyLoader("") != null

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        isRecall: Boolean = false
    ) = showBanner(this, screen, adView, adListener, isRecall)
}

/**
 * Shows the best ready ad of the controller's script in adView, else loads one (through the
 * script's networks in show-priority order) and shows it; a failure reaches adListener.
 */
internal fun showBanner(
    controller: IKSdkBaseAdController,
    screen: String,
    adView: IKWidgetAdViewCore,
    adListener: IKSdkShowWidgetAdListener?,
    isRecall: Boolean
) = with(controller) {
    mTrackingListener.isRecall = isRecall
    val listener = trackedListener(onClick = { adListener?.onAdClick() })
    // The loaders need a non-null show listener; this one forwards show results to adListener only
    // when it is set.
    val showListener = object : IKSdkShowWidgetAdListener {
        override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
            adListener?.onAdShowed(adData)
        }

        override fun onAdShowFail(error: IKAdError) {
            adListener?.onAdShowFail(error)
        }

        // Clicks reach adListener once, through listener.
        override fun onAdClick() {}
    }
    IKSdkExt.launchWithSupervisorJob(mUiScope) {
        // A ready ad is shown through showAvailableAd, with the adapter's label as the script
        // name, and the load path below is skipped.
        readyLoader(screen)?.let { (loader, adapter) ->
            (loader as IKSdkBaseBannerAd<*>).showAvailableAd(mUiScope, screen, adView, adapter.label.orEmpty(), listener, showListener)
            return@launchWithSupervisorJob
        }
        // With no ready ad, loadAd runs the script for the screen and reports back through the
        // listener here.
        loadAd(screen, object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                // The lookup and show run in a new UI-scope job, because the load callback is a
                // plain function.
                IKSdkExt.launchWithSupervisorJob(mUiScope) {
                    val loaded = readyLoader(screen)
                    // A load can report success while readyLoader still finds nothing; the show
                    // then fails with NOT_VALID_ADS_TO_SHOW.
                    if (loaded == null) showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                    else (loaded.first as IKSdkBaseBannerAd<*>).showAd(
                        mUiScope, screen, adView, loaded.second.label.orEmpty(), listener, showListener
                    )
                }
            }

            // The load's own error reaches the app unchanged, as a show failure.
            override fun onAdLoadFail(error: IKAdError) {
                showListener.onAdShowFail(error)
            }
        })
    }
}
