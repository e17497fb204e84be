package com.dortalor.android.sdk.format.native_ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dortalor.android.sdk.R
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * A network's native ads: loaded ads wait in the list until a widget view shows one in the app's
 * layout (showAd), or a preloaded ad held by a display view is shown (showAdWithAdView).
 */
abstract class IKSdkBaseNativeAds<T>(adNetwork: AdNetwork) : IKSdkBaseAd<T>(adNetwork) {
    override val adFormatName: String = "native"

    val nativeAdList: List<IKSdkBaseLoadedAd<T>> get() = mListAd

    /** Shows may go on; the controller turns it off to hold shows back. */
    var isResumeAdEnabled: Boolean = true

    abstract fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    )

    abstract fun showAdWithAdObject(
        adReady: IKSdkBaseLoadedAd<T>,
        adsListener: IKSdkBaseListener,
        scriptName: String,
        screen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IKWidgetAdViewCore,
        showAdListener: IKSdkShowWidgetAdListener
    )

    abstract fun showAdWithAdView(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        scriptName: String,
        adObject: IkmDisplayWidgetAdView,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    )

    /** Loads idAds for this show (no ready-ad check) and shows it at once in adView. */
    suspend fun loadAndShowAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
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
                if (adsResult?.loadedAd == null) {
                    onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.NO_DATA))
                    return
                }
                adsResult.isShowing = true
                showAdWithAdObject(adsResult, adsListener, scriptName, screen, adLayout, adView, showAdListener)
            }

            override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
                adsListener.onAdShowFailed(adNetworkName, screen, scriptName, error)
                showAdListener.onAdShowFail(error)
            }
        })
    }

    /** Steps of one show from the list: check, show the best ready ad, or report why not. */
    class AdLifecycleFlow<T> {
        internal var validate: () -> Boolean = { true }
        internal var collect: suspend IKSdkBaseLoadedAd<T>.() -> Unit = {}
        internal var fail: (Throwable) -> Unit = {}
        var error: IKAdError = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)

        fun onValidate(block: () -> Boolean) {
            validate = block
        }

        fun onCollect(block: suspend IKSdkBaseLoadedAd<T>.() -> Unit) {
            collect = block
        }

        fun onError(block: (Throwable) -> Unit) {
            fail = block
        }
    }

    suspend fun runAdLifecycleFlow(scriptName: String, block: AdLifecycleFlow<T>.() -> Unit) {
        val flow = AdLifecycleFlow<T>().apply(block)
        val ad = if (flow.validate()) getReadyAd() else null
        if (ad == null) {
            showLogD("[$scriptName] no ad ready to show")
            flow.fail(IllegalStateException(flow.error.message))
            return
        }
        ad.isShowing = true
        runCatching { flow.collect(ad) }.onFailure {
            if (it is CancellationException) {
                ad.isShowing = false
                throw it
            }
            flow.error = IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, it.message ?: "")
            flow.fail(it)
        }
    }

    /** Steps of a show of the ad a display view holds: check, bind (ad, unit, held view), keep the made view. */
    class AdDisplayFlow<T> {
        internal var created: (View) -> Unit = {}
        internal var validate: () -> Boolean = { true }
        internal var collect: suspend (T?, String, View?) -> View? = { _, _, _ -> null }

        fun onCreated(block: (View) -> Unit) {
            created = block
        }

        fun onValidateObject(block: () -> Boolean) {
            validate = block
        }

        fun onCollect(block: suspend (T?, String, View?) -> View?) {
            collect = block
        }
    }

    suspend fun runAdDisplayFlow(adObject: IkmDisplayWidgetAdView, block: AdDisplayFlow<T>.() -> Unit) {
        val flow = AdDisplayFlow<T>().apply(block)
        if (!flow.validate()) return
        @Suppress("UNCHECKED_CAST")
        val inner = adObject.adObject as? IKSdkBaseLoadedAd<T>
        flow.collect(inner?.loadedAd, inner?.unitId.orEmpty(), adObject.adView)?.let(flow.created)
    }

    /** The layout a display view's ad is bound to: the view it holds, else the SDK's template. */
    fun mergeMapAdView(context: Context, screen: String, view: View?): IkmWidgetAdLayout {
        (view as? IkmWidgetAdLayout)?.let { return it }
        showLogD("[$screen] display view has no layout, using the template")
        return (LayoutInflater.from(context).inflate(R.layout.ik_temp_native_normal, null, false) as IkmWidgetAdLayout).apply {
            titleView = findViewById(R.id.tempNative_headline)
            bodyView = findViewById(R.id.tempNative_body)
            callToActionView = findViewById(R.id.tempNative_call_to_action)
            iconView = findViewById(R.id.tempNative_app_icon)
            mediaView = findViewById(R.id.tempNative_media)
        }
    }

    /** Takes ad (one that this network loaded) out of the list, so no later show picks it. */
    suspend fun removeAdAny(ad: IKSdkBaseLoadedAd<*>) = mutexListAd.withLock { mListAd.removeAll { it === ad } }

    /**
     * Loads the one unit adUnitDto for nativeId (a backup's: isBackupAd loads even when a like ad is held) and keeps
     * its ad for the next show; listener hears the outcome, within the network's own load timeout. timeOut and
     * listenerDelay are taken in the form the backup load calls with (0, null); nothing sets them, and they are unused.
     */
    suspend fun loadSingleAd(
        coroutineScope: CoroutineScope,
        context: Context,
        nativeId: String,
        adUnitDto: IKAdUnitDto,
        timeOut: Int,
        adsType: String,
        listenerDelay: IKSdkLoadAdCoreListener?,
        isBackupAd: Boolean,
        listener: IKSdkLoadAdCoreListener
    ) {
        val (ad, error) = loadUnit(coroutineScope, context, adUnitDto, adsType, 0, nativeId, isBackupAd)
        if (ad?.loadedAd == null) {
            listener.onAdLoadFail(error ?: IKAdError(IKSdkErrorCode.NO_DATA))
            return
        }
        addItemAds(ad)
        listener.onAdLoaded()
    }
}
