/*
 * Relays widget ad show callbacks to a ReCallSdkAdListener, launching each relay on core.uiScope
 * with IKSdkExt.launchWithSupervisorJob. On a show, the shimmer is hidden and the ad is kept in
 * core.ccAdView, and only then is the listener notified. A reload just replaces ccAdView. A failed
 * show is also tracked as "banner_collapse", tagged with recall_ad, the error code and the
 * message.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.Dispatchers

internal class ShowWidgetAdListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: ReCallSdkAdListener
) : IKSdkShowWidgetAdListener {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // Runs with no dispatcher given, while the others pass Dispatchers.Main. The ordering
        // makes ccAdView hold the shown ad before onAdShowed fires.
        IKSdkExt.launchWithSupervisorJob(core.uiScope) {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // This call does not wait for the launched coroutine, so the tracking event can come
        // before sdkAdListener.onAdShowFail.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "banner_collapse", 
            "show_failed", 
            core.mScreen,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    override fun onAdClick() {
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        // After the default super call, only the stored ad changes, with no shimmer change or
        // listener callback.
        super.onAdReloaded(adData)
        IKSdkExt.launchWithSupervisorJob(core.uiScope, Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdReloadFail(e: IKAdError) {
        super.onAdReloadFail(e)
    }

}
