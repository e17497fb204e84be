/*
 * Shows or hides the camera screen's two banner slots as a (Boolean) -> Unit callback, picking the
 * slot by whether the crop view is visible. On true it loads the matching banner with a listener
 * that records on the fragment whether the banner was shown. On false it hides a slot only if that
 * flag says its banner was shown.
 */
package com.example.inovativetranslator

import android.view.View

class AdsVisibilityLambda(private val fragment: MyTranslaterCameraFragment) : (Boolean) -> Unit {
    override fun invoke(isResume: Boolean) {
        if (isResume) {
            // Crop screen shown: bottom ad, otherwise the top camera banner
            if (fragment.binding?.cropViewParent?.visibility == View.VISIBLE) {
                fragment.binding?.adsView?.loadAd("camera_edit_bottom", CameraExitBannerAdListener(fragment))
                fragment.binding?.adsView?.visibility = View.VISIBLE
            } else {
                fragment.binding?.adsViewBanner?.loadAd("camera_banner_top", CameraTopBannerAdListener(fragment))
                fragment.binding?.adsViewBanner?.visibility = View.VISIBLE
            }
        } else {
            // INVISIBLE keeps the slot's layout space. A failed banner was already set GONE by its
            // listener. If the crop parent is INVISIBLE, neither branch matches and nothing is
            // hidden.
            if (fragment.binding?.cropViewParent?.visibility == View.VISIBLE && fragment.isCameraExitLoadedBanner)
                fragment.binding?.adsView?.visibility = View.INVISIBLE
            if (fragment.binding?.cropViewParent?.visibility == View.GONE && fragment.isCameraTopLoadedBanner)
                fragment.binding?.adsViewBanner?.visibility = View.INVISIBLE
        }
    }
}
