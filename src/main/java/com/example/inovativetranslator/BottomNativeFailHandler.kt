/*
 * When the bottom ad fails, clears the fragment's isCameraExitLoadedBanner flag and removes
 * adsView from layout; a null binding skips the hide.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.view.View

internal class BottomNativeFailHandler(private val fragment: MyTranslaterCameraFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        hideBottomAd(activity)
    }

    private fun hideBottomAd(activity: Activity) {
        fragment.isCameraExitLoadedBanner = false
        fragment.binding?.adsView?.visibility = View.GONE
    }
}
