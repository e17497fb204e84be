/*
 * Shows a ready open ad over the given activity, or reports a show failure to the base listener.
 * It follows the same path as the interstitial show: get a ready entry, attach a show callback
 * built from that entry, then call show. It differs in the argument passed to getReadyAd and in
 * taking no tag.
 */
package com.google.ik_sdk.y

import android.app.Activity
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.ikad.OpenIkAd
import com.dortalor.android.sdk.mediation.ikad.OpenIkAdShowAdCallback

internal class OpenShowAdCoroutine(
    private val openAd: OpenIkAd,
    private val listener: IKSdkBaseListener,
    private val placement: String,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        val ad = openAd.getReadyAd(4)

        if (ad?.loadedAd == null) {
            // The class has no tag field, so the failure carries the fixed tag show_. Here the
            // failure is reported before the log line, not after it.
            listener.onAdShowFailed(openAd.adNetworkName, placement, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            openAd.showLogD("not valid Ad")
        } else {
            openAd.showLogD("showAd start show")
            // The callback is attached before show so that it is in place for display events; it
            // receives the same ready entry.
            ad.loadedAd?.setFullScreenAdCallback(
                OpenIkAdShowAdCallback(
                    openAd,
                    listener,
                    placement,
                    ad
                )
            )
            ad.loadedAd?.show(activity)
        }
    }
}
