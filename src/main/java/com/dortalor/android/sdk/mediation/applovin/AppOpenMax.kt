/*
 * Loads AppLovin MAX app-open ads and shows them. The shared full-screen base gets MaxAppOpenAd's
 * constructor and its setListener, loadAd and destroy members. delayedLoad runs
 * AppOpenDelayedLoad, and showAd launches AppOpenShowCoroutine on the main dispatcher.
 */
package com.dortalor.android.sdk.mediation.applovin

import android.app.Activity
import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.ads2.AppOpenDelayedLoad
import com.google.ik_sdk.ads2.AppOpenShowCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AppLovin MAX app-open ads: loads a unit into the list, shows the best ready one. */
class AppOpenMax : MaxFullScreenAd<MaxAppOpenAd>(::MaxAppOpenAd, MaxAppOpenAd::setListener, MaxAppOpenAd::loadAd, MaxAppOpenAd::destroy) {
    override val adFormatName: String = "open"

    /**
     * The AppOpenDelayedLoad is built and invoked in one step, and its result is this function's
     * result.
     */
    override suspend fun delayedLoad(coroutineScope: CoroutineScope, adData: IKAdapterDto, callback: IKSdkLoadAdCoreListener) =
        AppOpenDelayedLoad(this, coroutineScope, adData, callback)()

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        // Only this ad object, the listener and the screen go to the show coroutine.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { AppOpenShowCoroutine(this@AppOpenMax, adsListener, screen).show() }
    }
}

/** MAX's events for one shown app-open ad. */
typealias AppOpenShowListener = MaxShowListener
