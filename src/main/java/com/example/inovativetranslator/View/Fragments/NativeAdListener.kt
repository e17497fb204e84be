/*
 * Tracks whether the fragment's native widget ad is on screen. A successful show sets
 * isLoadedNative. A failed show clears it and hides the ad container, but only while the fragment
 * is added.
 */
package com.example.inovativetranslator.View.Fragments

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class NativeAdListener(private val fragment: NewTranslationFragment) : IKShowWidgetAdListener {
    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        fragment.isLoadedNative = false
        if (fragment.isAdded) {
            fragment.binding?.adsView?.visibility = View.GONE
        }
    }

    override fun onAdShowed() {
        fragment.isLoadedNative = true
    }
}
