package com.dortalor.android.sdk.mediation.gam

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.ads4.AdManagerLoadCoroutine
import com.google.ik_sdk.ads4.BannerWidgetShowCachedAltJob
import com.google.ik_sdk.ads4.BannerWidgetShowCachedJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    ) {
        val unit = idAds.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        if (!isLoadAndShow && checkLoadSameAd(idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 8)) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val size = getAdmobAdSize(context, screen, viewSize)
        withContext(Dispatchers.Main) {
            val adView = AdManagerAdView(context)
            size?.let(adView::setAdSize)
            adView.adUnitId = unit
            var loaded: IKSdkBaseLoadedAd<AdManagerAdView>? = null
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loaded = createDto(showPriority, adView, idAds)
                    handleTimeout.onLoaded(this@BannerGam, coroutineScope, loaded, scriptName)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) =
                    handleTimeout.onLoadFail(this@BannerGam, IKAdError(adError), scriptName)

                override fun onAdImpression() {
                    loaded?.listener?.onAdImpression(adNetworkName)
                }

                override fun onAdClicked() {
                    loaded?.listener?.onAdClicked(adNetworkName)
                }
            }
            adView.onPaidEventListener = OnPaidEventListener { value ->
                IKSdkTrackingHelper.customPaidAd(
                    adNetworkName, value.valueMicros / 1_000_000.0, value.currencyCode, unit,
                    adView.responseInfo?.mediationAdapterClassName ?: "unknown", adFormatName, screen.orEmpty()
                )
            }
            AdManagerLoadCoroutine(adView, AdManagerAdRequest.Builder()).run()
        }
        handleTimeout.startHandle(this, scriptName)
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
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            BannerWidgetShowCachedAltJob(this@BannerGam, adsListener, scriptName, screen, adView, showAdListener).run()
        }
    }
}
