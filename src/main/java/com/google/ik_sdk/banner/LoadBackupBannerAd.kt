/*
 * Loads a fallback banner on an IKBannerInlineController after a primary ad fails. It takes the
 * alternate config from getOtherAd, picks one ad unit and a matching network adapter, then asks
 * that adapter to load a single ad into the given widget view on the controller's mUiScope. Every
 * early exit reports the original adError to the optional callback and logs a reason. Once loading
 * starts, an IKBannerShowListener sizes and attaches the view, forwards load, fail, click and
 * impression events to adConfigCallback, passes impressions to the widget's own listener too, and
 * has the widget preload the next ad on onCallCheckLevelAd.
 */
package com.google.ik_sdk.banner

import android.content.Context
import android.view.ViewGroup
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.lang.ref.WeakReference

private suspend fun IKBannerInlineController.loadBackupAd(
    context: Context,
    adError: IKAdError,
    data: IKSdkProdWidgetDetailDto,
    adConfigCallback: IKSdkBaseListener,
    callback: IKSdkShowWidgetAdListener?,
    widgetAdView: IKWidgetAdViewCore,
    id: String
) {
    val backupAd = getOtherAd()
    // A missing or disabled backup config ends the attempt with the caller's original error rather
    // than a new one.
    if (backupAd == null || !backupAd.enable) {
        callback?.onAdShowFail(adError)
        IKLogs.d("BannerInlineController_") { BACKUP_AD_SHOW_FAIL_LOG }
        return
    }

    // Prefer a non-"nfx" unit; when fx handling is on and an ad is already set, take the "nfx" unit instead
    val adUnit = run {
        val nfxAdUnit = backupAd.adData?.firstOrNull { it.label != "nfx" }
        if (IkmSdkCoreFunc.HandleEna.onHandleFx && mAdDto != null) {
            backupAd.adData?.firstOrNull { it.label == "nfx" }
        } else {
            nfxAdUnit
        }
    }

    // Reached when adData is null or holds no unit with the wanted label.
    if (adUnit == null) {
        callback?.onAdShowFail(adError)
        IKLogs.d("BannerInlineController_") { BACKUP_AD_OTHER_INVALID_LOG }
        return
    }

    // Starts as AD_MOB and is overwritten in each matching branch, so the networkId stored in
    // ViewAd names the adapter actually chosen.
    var adNetwork = AdNetwork.AD_MOB
    val iAdapterBanner = when (backupAd.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            adNetwork = AdNetwork.AD_MOB
            admob
        }

        AdNetwork.AD_MANAGER.value -> {
            adNetwork = AdNetwork.AD_MANAGER
            adGam
        }

        AdNetwork.AD_MAX.value -> {
            // MAX is used only when the widget size is unset or its adType is normal or adaptive;
            // any other adType gives null and ends in the network-invalid failure below.
            if (data.adSize == null || data.adSize.adType == "normal" || data.adSize.adType == "adaptive") {
                adNetwork = AdNetwork.AD_MAX
                adMax
            } else null
        }

        AdNetwork.AD_FAIR_BID.value -> {
            // Same size gate as MAX: other adTypes rule out FairBid.
            if (data.adSize == null || data.adSize.adType == "normal" || data.adSize.adType == "adaptive") {
                adNetwork = AdNetwork.AD_FAIR_BID
                adFairBid
            } else null
        }

        else -> {
            // Unrecognised network strings also end in the network-invalid failure.
            null
        }
    }

    if (iAdapterBanner == null) {
        callback?.onAdShowFail(adError)
        IKLogs.d("BannerInlineController_") { BACKUP_AD_NETWORK_INVALID_LOG }
        return
    }

    IKLogs.d("BannerInlineController_") { LOAD_SINGLE_AD_TIMEOUT_LOG2 }
    // The requested size is the widget's current width and height, passed as they stand.
    iAdapterBanner.loadSingleAd(
        mUiScope,
        context,
        id,
        adUnit,
        0,
        "",
        IKSdkViewSize(widgetAdView.width, widgetAdView.height),
        true,
        listener = object : IKBannerShowListener {
            override fun onAdLoaded(viewSize: IKSdkViewSize) {
                // Three size cases: a positive size under 100 tall goes through the height check
                // below; a positive taller size is attached at its dp size converted to pixels; a
                // zero or negative dimension attaches nothing but still reports loaded.
                if (viewSize.height > 0 && viewSize.width > 0 && viewSize.height < 100) {
                    // Only IKHolderBanner adapters expose a child whose height is measured; that
                    // height picks between the reported fixed size and a centred full-size layout.
                    if (iAdapterBanner is IKHolderBanner) {
                        iAdapterBanner.getAdChild()?.adGetHeight(true) {
                            // A measured height over 50, say 60, wraps the adapter in a centred
                            // ViewAd filling the parent; 50 or less, say 50, keeps the reported dp
                            // size converted to pixels.
                            val enable = it > 50
                            if (!enable) {
                                widgetAdView.setAdSizeView(viewSize.width.dp2Px, viewSize.height.dp2Px)
                                widgetAdView.addAdsView(iAdapterBanner)
                            } else {
                                widgetAdView.viewAlign =
                                    IkmWidgetAdLayout.IKMAlignmentWidgetAdView.CENTER
                                widgetAdView.setAdSizeView(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                // ViewAd holds the adapter only through a WeakReference, so this
                                // reference alone does not keep the adapter alive.
                                val viewAd = ViewAd(
                                    iAdapterId = iAdapterBanner.iAdPlacementId,
                                    adUnitId = id,
                                    networkId = adNetwork.value,
                                    height = IKSdkDefaultSize.BANNER_DEF.AD_H,
                                    adType = IKSdkDefaultSize.BANNER_DEF.AD_TYPE,
                                    wRef = WeakReference(iAdapterBanner)
                                )

                                widgetAdView.addAdsView(viewAd)
                            }
                            // Called inside the height callback, so onAdLoaded is reported only
                            // after the measurement returns.
                            adConfigCallback.onAdLoaded()
                        }
                    } else {
                        // Adapters other than IKHolderBanner skip measuring and take the centred,
                        // full-size ViewAd layout.
                        widgetAdView.viewAlign = IkmWidgetAdLayout.IKMAlignmentWidgetAdView.CENTER
                        widgetAdView.setAdSizeView(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        val viewAd = ViewAd(
                            iAdapterId = iAdapterBanner.iAdPlacementId,
                            adUnitId = id,
                            networkId = adNetwork.value,
                            height = IKSdkDefaultSize.BANNER_DEF.AD_H,
                            adType = IKSdkDefaultSize.BANNER_DEF.AD_TYPE,
                            wRef = WeakReference(iAdapterBanner)
                        )

                        widgetAdView.addAdsView(viewAd)
                        adConfigCallback.onAdLoaded()
                    }
                } else if (viewSize.height > 0 && viewSize.width > 0) {
                    widgetAdView.setAdSizeView(viewSize.width.dp2Px, viewSize.height.dp2Px)
                    widgetAdView.addAdsView(iAdapterBanner)
                    adConfigCallback.onAdLoaded()
                } else {
                    adConfigCallback.onAdLoaded()
                }
            }

            override fun onAdShowFail(adError: IKAdError) {
                adConfigCallback.onAdShowFail(adError)
            }

            override fun onAdClicked() {
                adConfigCallback.onAdClicked()
            }

            override fun onAdImpression() {
                adConfigCallback.onAdImpression()
                widgetAdView.listener?.onAdImpression()
            }

            override fun onCallCheckLevelAd() {
                // Lets the widget start its next preload when the adapter signals a level check.
                widgetAdView.onPreloadNextAd()
            }
        },
    )
}
