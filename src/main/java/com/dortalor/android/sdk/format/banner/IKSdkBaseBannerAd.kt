package com.dortalor.android.sdk.format.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKAdActionCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.banner.AdaptiveBannerSizeCalculation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A network's banners (banner, inline, collapse, MREC): each loaded ad is a view, shown by placing
 * it in a widget view's ad layout. showAd shows the best ready ad; showAvailableAd the same, for
 * an ad the controller found ready.
 */
abstract class IKSdkBaseBannerAd<T>(adNetwork: AdNetwork) : IKSdkBaseAd<T>(adNetwork) {
    override val adFormatName: String = "banner"

    /** True once one of this network's banners is on screen. */
    var adShowing = false

    abstract fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    )

    abstract fun showAvailableAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    )

    /** Places the ad's view in adView's layout (in place of the old ad); its events go to adsListener. */
    open fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<T>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        adReady.listener = object : IKAdActionCallback<T, Any> {
            override fun onAdImpression(adNetwork: String) =
                adsListener.onAdImpression(adNetworkName, screen, scriptName, adReady.uuid)

            override fun onAdClicked(adNetwork: String) {
                adsListener.onAdClicked(adNetworkName, screen, scriptName, adReady.uuid)
                showAdListener.onAdClick()
            }
        }
        try {
            val view = adReady.loadedAd as View
            (view.parent as? ViewGroup)?.removeView(view)
            adView.destroyOldAd()
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView(view)
            adReady.isShowing = true
            adShowing = true
            showAdListener.onAdShowed(adReady)
            adsListener.onAdShowed(adNetworkName, screen, scriptName, adReady.showPriority, adReady.uuid)
        } catch (e: Throwable) {
            val error = IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, e.message ?: "")
            adsListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
            showAdListener.onAdShowFail(error)
        }
    }

    /** Loads a collapsible banner of idAds and shows it at once; networks without one fail. */
    open suspend fun loadAndShowCollapsibleAd(
        context: Context,
        idAds: IKAdUnitDto,
        adData: IKSdkProdWidgetDetailDto,
        widgetAdView: IKWidgetAdViewCore,
        screen: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?
    ) {
        showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }

    /** The screen's width in pixels and its density. */
    fun calculatorAdSize(context: Context): Pair<Int, Float> {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels to metrics.density
    }

    /** The size an AdMob / Ad Manager banner requests: the anchored adaptive size of the screen's width. */
    open suspend fun getAdmobAdSize(context: Context, screen: String?, viewSize: IKSdkViewSize?): AdSize? =
        AdaptiveBannerSizeCalculation(this, context)()

    /** Loads idAds for this show (no ready-ad check) and shows it at once in adView. */
    suspend fun loadAndShowAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        idAds: IKAdUnitDto?,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        val context = IKBaseApplication.context()
        if (context == null || idAds == null) {
            val error = IKAdError(if (context == null) IKSdkErrorCode.CONTEXT_NOT_VALID else IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            adsListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
            showAdListener.onAdShowFail(error)
            return
        }
        loadCoreAd(coroutineScope, context, idAds, scriptName, screen, 0, null, true, object : IKSdkAdCallback<T> {
            override fun onAdLoaded(adNetwork: String, adsResult: IKSdkBaseLoadedAd<T>?) {
                if (adsResult?.loadedAd == null) onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.NO_DATA))
                else showAdWithAdObject(adsResult, adsListener, scriptName, screen, adView, showAdListener)
            }

            override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
                adsListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
                showAdListener.onAdShowFail(error)
            }
        })
    }

    /**
     * The view banners' load: a blank unit fails, and so does a load that checkReadyAd asks to
     * check while enough ready ads of the unit's priority are held; else, with the size that adSize
     * gives, start makes the unit's view on the main thread, its listener reporting to the
     * BannerLoad, and starts its load, which ends through the timeout handler.
     */
    suspend fun loadBannerView(
        coroutineScope: CoroutineScope,
        idAds: IKAdUnitDto,
        scriptName: String,
        showPriority: Int,
        checkReadyAd: Boolean,
        callback: IKSdkAdCallback<T>,
        adSize: suspend () -> AdSize? = { null },
        start: suspend BannerLoad.(unit: String, size: AdSize?) -> Unit
    ) {
        val unit = loadableUnit(idAds, callback) ?: return
        if (checkReadyAd && checkLoadSameAd(idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 8)) {
            callback.onAdFailedToLoad(adNetworkName, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val size = adSize()
        withContext(Dispatchers.Main) { BannerLoad(coroutineScope, idAds, scriptName, showPriority, handleTimeout).start(unit, size) }
        handleTimeout.startHandle(this, scriptName)
    }

    /** One view's load as its network's listener reports it; the shown ad's impressions and clicks go to its listener. */
    inner class BannerLoad(
        private val coroutineScope: CoroutineScope,
        private val idAds: IKAdUnitDto,
        private val scriptName: String,
        private val showPriority: Int,
        private val handleTimeout: IKSdkHandleTimeoutAd<T>
    ) {
        var loadedAd: IKSdkBaseLoadedAd<T>? = null

        fun onViewLoaded(view: T) {
            loadedAd = createDto(showPriority, view, idAds)
            handleTimeout.onLoaded(this@IKSdkBaseBannerAd, coroutineScope, loadedAd, scriptName)
        }

        fun onViewFailed(error: IKAdError) = handleTimeout.onLoadFail(this@IKSdkBaseBannerAd, error, scriptName)

        fun onViewImpression() {
            loadedAd?.listener?.onAdImpression(adNetworkName)
        }

        fun onViewClicked() {
            loadedAd?.listener?.onAdClicked(adNetworkName)
        }
    }
}
