/*
 * Handles the show result of the top camera banner and stores it in isCameraTopLoadedBanner, the
 * flag AdsVisibilityLambda reads before hiding that slot.
 */
package com.example.inovativetranslator

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class CameraTopBannerAdListener(private val fragment: MyTranslaterCameraFragment) : IKShowWidgetAdListener {
    override fun onAdShowFail(error: IKAdError) {
        fragment.isCameraTopLoadedBanner = false
        // GONE collapses the space of a banner that failed to show.
        fragment.binding?.adsViewBanner?.visibility = View.GONE
    }

    override fun onAdShowed() {
        fragment.isCameraTopLoadedBanner = true
    }
}
