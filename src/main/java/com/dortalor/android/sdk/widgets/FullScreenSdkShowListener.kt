/*
 * Passes SDK-level show callbacks on to a public IKShowWidgetAdListener, relaunching each one on
 * core.uiScope rather than the caller's thread. Reloaded and shown ads are stored in
 * core.ccAdView, and show failures are also tracked under "native_full" for the screen.
 */
package com.dortalor.android.sdk.widgets

import android.annotation.SuppressLint
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("VisibleForTests")
internal class FullScreenSdkShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: IKShowWidgetAdListener,
    private val screen: String
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        core.uiScope.launch(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        core.uiScope.launch(Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Tracking runs at once on the calling thread, so it can happen before the launched
        // coroutine reaches sdkAdListener.
        IKSdkTrackingHelper.trackingSdkShowAd(
            "native_full",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        core.uiScope.launchWithSupervisorJob {
            // The shimmer is hidden and the ad stored before the listener is told, so the listener
            // sees the new ad already in place.
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }
}
