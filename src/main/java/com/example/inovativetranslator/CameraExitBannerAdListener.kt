/*
 * Handles the show result of the crop screen's bottom banner and stores it in
 * isCameraExitLoadedBanner, the flag AdsVisibilityLambda reads before hiding that slot.
 */
package com.example.inovativetranslator

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class CameraExitBannerAdListener(private val fragment: MyTranslaterCameraFragment) : IKShowWidgetAdListener {
    override fun onAdShowFail(error: IKAdError) {
        fragment.isCameraExitLoadedBanner = false
        // GONE collapses the space of a banner that failed to show.
        fragment.binding?.adsView?.visibility = View.GONE
    }

    override fun onAdShowed() {
        fragment.isCameraExitLoadedBanner = true
    }
}
