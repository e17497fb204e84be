/*
 * Tracks whether the top banner widget ad was shown, and keeps the result in the fragment's
 * isCameraTopLoadedBanner flag.
 */
package com.example.inovativetranslator

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

internal class BackPressAdListener(private val fragment: MyTranslaterCameraFragment) : IKShowWidgetAdListener {
    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // On failure the flag is cleared and the banner view is removed from layout.
        fragment.isCameraTopLoadedBanner = false
        fragment.binding?.adsViewBanner?.visibility = View.GONE
    }

    override fun onAdShowed() {
        fragment.isCameraTopLoadedBanner = true
    }

}
