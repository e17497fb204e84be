/*
 * Loads an AdMob collapsible banner for one widget view and places it there on its first fill,
 * without keeping it in a list. The unit id is checked first. The current activity is then
 * resolved off the main thread and used to size the banner with getAdmobAdSize. After that the
 * view is built, wired and loaded on the main thread. The local ad holds the wrapped ad once the
 * first fill arrives, and it gates every listener event.
 */
package com.dortalor.android.sdk.mediation.admob

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.ads4.CurrentActivityCoroutine
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AdMob collapsible banners: loaded for one show (the request asks for a collapsible banner at the
 * placement's top or bottom) and placed in the widget view as soon as it fills.
 */
class BannerCollapseAdmob : BannerAdmob() {
    override val adFormatName: String = "banner_collapse"

    override suspend fun loadAndShowCollapsibleAd(
        context: Context,
        idAds: IKAdUnitDto,
        adData: IKSdkProdWidgetDetailDto,
        widgetAdView: IKWidgetAdViewCore,
        screen: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener?
    ) {
        // Tags the show, impression and click events that this load reports to adsListener.
        val scriptName = "load_collapsible_$adNetworkName"
        val unitId = idAds.adUnitId?.trim()
        // A null, empty or blank unit id fails the show at once, and nothing is loaded.
        if (unitId.isNullOrBlank()) {
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        // CurrentActivityCoroutine runs on Dispatchers.Default, and the view is built with the
        // activity it returns rather than with context.
        val activity = withContext(Dispatchers.Default) { CurrentActivityCoroutine(context).run() }
        val size = getAdmobAdSize(activity, screen, null)
        withContext(Dispatchers.Main) {
            val adView = AdView(activity)
            size?.let(adView::setAdSize)
            adView.adUnitId = unitId
            var ad: IKSdkBaseLoadedAd<AdView>? = null
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Any later onAdLoaded on the same view returns here, so the widget is laid
                    // out and onAdShowed is reported only for the first fill.
                    if (ad != null) return
                    ad = createDto(0, adView, idAds).also { loaded ->
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        // Clears the widget's old ad and every view in its layout before the new
                        // view is added, so only this banner is shown.
                        widgetAdView.destroyOldAd()
                        widgetAdView.adViewLayout?.removeAllViews()
                        widgetAdView.adViewLayout?.addView(adView)
                        showAdListener?.onAdShowed(loaded)
                        adsListener.onAdShowed(adNetworkName, screen, scriptName, idAds.adPriority ?: 0, loaded.uuid)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failure after the first fill does not withdraw the ad already shown.
                    if (ad == null) showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                }

                override fun onAdImpression() {
                    ad?.let { adsListener.onAdImpression(adNetworkName, screen, scriptName, it.uuid) }
                }

                override fun onAdClicked() {
                    ad?.let { adsListener.onAdClicked(adNetworkName, screen, scriptName, it.uuid) }
                }
            }
            adView.onPaidEventListener = setupOnPaidEventListener(adView, screen)
            val extras = Bundle().apply {
                // Any collapsePosition other than "top", null included, asks for a bottom
                // collapsible banner; for example "top" gives "top" and "middle" gives "bottom".
                putString("collapsible", if (adData.collapsePosition == "top") "top" else "bottom")
                // A fresh random id is sent with every request.
                putString("collapsible_request_id", UUID.randomUUID().toString())
            }
            adView.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build())
        }
    }
}
