/*
 * Works as the full-screen bridge does but without tracking. SDK show callbacks are relaunched on
 * core.uiScope through launchWithSupervisorJob. Reloaded or shown ads replace core.ccAdView, and
 * click, failure and shown events reach the public listener.
 */
package com.dortalor.android.sdk.widgets

import android.annotation.SuppressLint
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob

import kotlinx.coroutines.Dispatchers

@SuppressLint("VisibleForTests")
internal class SawSdkShowListener(
    private val core: IKWidgetAdViewCore,
    private val sdkAdListener: IKShowWidgetAdListener
) : IKSdkShowWidgetAdListener {
    override fun onAdClick() {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {
        super.onAdReloaded(adData)
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            core.ccAdView = adData
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
        // No dispatcher is given here, so the coroutine runs in uiScope's own context. The shimmer
        // is hidden and ccAdView is set before onAdShowed fires.
        core.uiScope.launchWithSupervisorJob {
            core.hideShimmer()
            core.ccAdView = adData
            sdkAdListener.onAdShowed()
        }
    }
}
