/*
 * Receives show events for a widget ad and copies them onto the shared IKWidgetAdViewCore. Where
 * relevant, each callback updates the core's loaded and loading flags. It forwards the event to
 * the core's current listener when one is set. Show outcomes are tracked under "widget" for the
 * given screen, and everything is logged under the loadAdFS tag.
 */
package com.dortalor.android.sdk.widgets

import android.annotation.SuppressLint
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper

@SuppressLint("VisibleForTests")
internal class FullScreenAdListener(
    private val core: IKWidgetAdViewCore,
    private val screen: String
) : IKShowWidgetAdListener {
    override fun onAdClick() {
        core.mCurrentListener?.onAdClick()
        // The log text is passed as a function, so showLogD decides when the string is built.
        core.showLogD(tagName = "loadAdFS", object : () -> String {
            override fun invoke(): String {
                return "onAdClick"
            }
        })
    }

    override fun onAdShowFail(error: IKAdError) {
        // During a recall, a failed show leaves isAdLoaded as it was; isAdLoading is cleared in
        // both cases.
        if (!core.isRecall) {
            core.isAdLoaded = false
        }
        core.isAdLoading = false
        core.mCurrentListener?.onAdShowFail(error)
        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        core.showLogD(
            tagName = "loadAdFS",
            object : () -> String {
                override fun invoke(): String {
                    return "showFail: ${error}"
                }
            })
    }

    override fun onAdShowed() {
        core.isAdLoaded = true
        core.isAdLoading = false
        core.mCurrentListener?.onAdShowed()
        IKSdkTrackingHelper.trackingSdkShowAd(
            "widget",
            "showed",
            screen
        )
        core.showLogD(tagName = "loadAdFS",
            object : () -> String {
                override fun invoke(): String {
                    return "showed"
                }
            })
    }
}
