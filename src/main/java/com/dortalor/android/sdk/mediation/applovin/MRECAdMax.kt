/*
 * Narrows BannerAdMax to MaxAdFormat.MREC and swaps in MREC coroutines for the load that waits for
 * MAX's start and for both show paths. Each coroutine is given this adapter and launched on the
 * main thread.
 */
package com.dortalor.android.sdk.mediation.applovin

import com.applovin.mediation.MaxAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.ads2.MrecLoadCoroutine
import com.google.ik_sdk.ads2.WidgetShowCoroutine
import com.google.ik_sdk.ads2.showMrecSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AppLovin MAX MRECs: a MaxAdView of the MREC format, shown in a widget view like a banner. */
class MRECAdMax : BannerAdMax(MaxAdFormat.MREC) {
    /**
     * maxRevenueListener reads an ad's adFormatName as adType; for this class that is mrec.
     */
    override val adFormatName: String = "mrec"

    /**
     * Replaces BannerAdMax's delayed load with MrecLoadCoroutine, which gets the scope, the unit
     * data and the load callback unchanged.
     */
    override suspend fun delayedLoad(coroutineScope: CoroutineScope, adData: IKAdapterDto, callback: IKSdkLoadAdCoreListener) =
        MrecLoadCoroutine(this, coroutineScope, adData, callback).load()

    /**
     * showAd goes through showMrecSuspend, and showAvailableAd below goes through
     * WidgetShowCoroutine. Both fill adView, so both are launched on Dispatchers.Main.
     */
    override fun showAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            showMrecSuspend(this@MRECAdMax, adsListener, scriptName, screen, adView, showAdListener)
        }
    }

    /**
     * Takes the same arguments as showAd, in the same order, but hands them to a separate
     * coroutine.
     */
    override fun showAvailableAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        scriptName: String,
        adsListener: IKSdkBaseListener,
        showAdListener: IKSdkShowWidgetAdListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            WidgetShowCoroutine(this@MRECAdMax, adsListener, scriptName, screen, adView, showAdListener).show()
        }
    }
}
