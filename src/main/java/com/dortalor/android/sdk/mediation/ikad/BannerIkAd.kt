/*
 * Loads the in-house network's banners as DortaLorAdView instances and shows them in widget views.
 * loadCoreAd gives loadBannerView a block that creates the view for the unit, wires its listener
 * to the base class's onView hooks, and then starts the load with BannerLoadAdAction. onAdLoaded
 * reports the view only while loadedAd is null, so later loads of the same view are not reported
 * again. The two show methods run BannerShowAdCoroutine or its Alt variant on the main dispatcher.
 */
package com.dortalor.android.sdk.mediation.ikad

import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.y.BannerLoadAdAction
import com.google.ik_sdk.y.BannerShowAdCoroutine
import com.google.ik_sdk.y.BannerShowAdCoroutineAlt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The in-house network's banners: a DortaLorAdView of the unit (it refreshes itself while shown). */
class BannerIkAd : IKSdkBaseBannerAd<DortaLorAdView>(AdNetwork.AD_IK) {

    /**
     * loadBannerView receives the unit, script name, show priority, the flag false and the
     * callback. Its block gets the unit id and ignores the second argument.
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
        callback: IKSdkAdCallback<DortaLorAdView>,
    ) = loadBannerView(coroutineScope, idAds, scriptName, showPriority, false, callback) { unit, _ ->
        val adView = DortaLorAdView(context)
        // The unit id and listener are both set before BannerLoadAdAction runs, so the first
        // result has somewhere to go.
        adView.setAdUnitId(unit)
        adView.setAdListener(object : DortaLorAdListener {
            override fun onAdLoaded() {
                if (loadedAd == null) onViewLoaded(adView)
            }

            // Every failure is reported as NO_AD_FROM_SERVER; the DortaLorAdError's own details
            // are not passed on.
            override fun onAdFailedToLoad(error: DortaLorAdError) = onViewFailed(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))

            override fun onAdImpression(adId: String) = onViewImpression()

            override fun onAdClicked() = onViewClicked()

            // Opened and closed events are accepted and dropped; only load, failure, impression
            // and click reach the base class.
            override fun onAdOpened() {}

            override fun onAdClosed() {}
        })
        // BannerLoadAdAction is built around the view and invoked at once; the listener above
        // receives its outcome.
        BannerLoadAdAction(adView)()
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
            BannerShowAdCoroutine(this@BannerIkAd, adsListener, scriptName, screen, adView, showAdListener)()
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
            BannerShowAdCoroutineAlt(this@BannerIkAd, adsListener, scriptName, screen, adView, showAdListener)()
        }
    }
}
