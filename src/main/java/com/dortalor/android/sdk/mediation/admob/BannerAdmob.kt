package com.dortalor.android.sdk.mediation.admob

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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.ik_sdk.ad.bannerWidgetShowCoroutine
import com.google.ik_sdk.ad.bannerWidgetShowFallbackCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** AdMob banners: an AdView of the unit, sized by getAdmobAdSize, kept in the list until a widget view shows it. */
open class BannerAdmob : IKSdkBaseBannerAd<AdView>(AdNetwork.AD_MOB) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<AdView>,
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
            val adView = AdView(context)
            size?.let(adView::setAdSize)
            adView.adUnitId = unit
            var loaded: IKSdkBaseLoadedAd<AdView>? = null
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loaded = createDto(showPriority, adView, idAds)
                    handleTimeout.onLoaded(this@BannerAdmob, coroutineScope, loaded, scriptName)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) =
                    handleTimeout.onLoadFail(this@BannerAdmob, IKAdError(adError), scriptName)

                override fun onAdImpression() {
                    loaded?.listener?.onAdImpression(adNetworkName)
                }

                override fun onAdClicked() {
                    loaded?.listener?.onAdClicked(adNetworkName)
                }
            }
            adView.onPaidEventListener = setupOnPaidEventListener(adView, screen.orEmpty())
            adView.loadAd(AdRequest.Builder().build())
        }
        handleTimeout.startHandle(this, scriptName)
    }

    fun setupOnPaidEventListener(adView: AdView, screen: String) = OnPaidEventListener { value ->
        IKSdkTrackingHelper.customPaidAd(
            adPlatform = adNetworkName,
            revenue = value.valueMicros / 1_000_000.0,
            currency = value.currencyCode,
            adUnitId = adView.adUnitId ?: "unknown",
            networkName = adView.responseInfo?.mediationAdapterClassName ?: "unknown",
            adType = adFormatName,
            placement = screen
        )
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
            bannerWidgetShowCoroutine(this@BannerAdmob, adsListener, scriptName, screen, adView, showAdListener)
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
            bannerWidgetShowFallbackCoroutine(this@BannerAdmob, adsListener, scriptName, screen, adView, showAdListener)
        }
    }
}
