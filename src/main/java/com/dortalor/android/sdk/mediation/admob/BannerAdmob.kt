/*
 * Loads AdMob banners and shows them in widget views. loadCoreAd hands loadGmaBanner an AdView
 * factory and a request that loads with a plain AdRequest. loadGmaBanner works for any BaseAdView
 * subtype and passes loadBannerView two things: a size from getAdmobAdSize, and a builder. The
 * builder makes the view, sets its size and unit, maps AdMob's listener events to the onView
 * callbacks and attaches paid-event tracking before the request starts. Both show paths launch a
 * coroutine on the main dispatcher: showAd runs bannerWidgetShowCoroutine and showAvailableAd runs
 * bannerWidgetShowFallbackCoroutine.
 */
package com.dortalor.android.sdk.mediation.admob

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.ad.bannerWidgetShowCoroutine
import com.google.ik_sdk.ad.bannerWidgetShowFallbackCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AdMob banners: an AdView of the unit, sized by getAdmobAdSize, kept in the list until a widget view shows it. */
open class BannerAdmob : IKSdkBaseBannerAd<AdView>(AdNetwork.AD_MOB) {

    /**
     * Only the view type and the request are specific to AdMob here; the rest of the load belongs
     * to loadGmaBanner.
     */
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
    ) = loadGmaBanner(coroutineScope, context, idAds, scriptName, screen, showPriority, viewSize, isLoadAndShow, callback, { AdView(it) }) {
        // The request carries no extras or targeting, and it runs only after the listener and the
        // paid-event listener are attached.
        it.loadAd(AdRequest.Builder().build())
    }

    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        // Returns at once; the show runs later on Dispatchers.Main, the thread that Android views
        // must be used on.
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
        // Launched the same way as showAd, but it goes through the fallback show coroutine.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            bannerWidgetShowFallbackCoroutine(this@BannerAdmob, adsListener, scriptName, screen, adView, showAdListener)
        }
    }
}

/**
 * AdMob's and Ad Manager's banner load: newView's view of the unit at the AdMob size, its events
 * reported to the load and its paid events tracked; request starts its load.
 */
internal suspend fun <V : BaseAdView> IKSdkBaseBannerAd<V>.loadGmaBanner(
    coroutineScope: CoroutineScope,
    context: Context,
    idAds: IKAdUnitDto,
    scriptName: String,
    screen: String?,
    showPriority: Int,
    viewSize: IKSdkViewSize?,
    isLoadAndShow: Boolean,
    callback: IKSdkAdCallback<V>,
    newView: (Context) -> V,
    request: suspend (V) -> Unit
) = loadBannerView(coroutineScope, idAds, scriptName, showPriority, !isLoadAndShow, callback, {
    getAdmobAdSize(context, screen, viewSize)
}) { unit, size ->
    val adView = newView(context)
    // With a null size, setAdSize is not called at all.
    size?.let(adView::setAdSize)
    adView.adUnitId = unit
    // Each AdMob event maps one to one onto a loadBannerView callback, and a LoadAdError is
    // wrapped as an IKAdError.
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() = onViewLoaded(adView)

        override fun onAdFailedToLoad(adError: LoadAdError) = onViewFailed(IKAdError(adError))

        override fun onAdImpression() = onViewImpression()

        override fun onAdClicked() = onViewClicked()
    }
    // A null screen is tracked under an empty placement.
    adView.onPaidEventListener = setupOnPaidEventListener(adView, screen.orEmpty())
    // Called last, so no load event can fire before the listeners are in place.
    request(adView)
}

/** An AdMob or Ad Manager banner's paid events, tracked under the screen that loads it. */
fun IKSdkBaseBannerAd<*>.setupOnPaidEventListener(adView: BaseAdView, screen: String) =
    gmaPaidEventListener(screen, { adView.adUnitId }, { adView.responseInfo })
