/*
 * Opens text-from-camera from the home screen around an interstitial: navigation starts as soon as
 * the ad is shown, or at once if it fails to show, and dismissal does nothing.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

// Handles interstitial ad callbacks before opening text from camera
class ToolbarAdDismissCallback(private val fragment: MyTranslatorHomeFragment) : IKShowAdListener {
    override fun onAdsDismiss() {
    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive {
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_textFromCameraFragment)
            }
        }
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        // interShow is reported only when the ad really showed, before navigating away.
        fragment.mViewModel.interShow()
        fragment.isAlive {
            // The destination check stops a navigation if this fragment is no longer the current
            // screen.
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_textFromCameraFragment)
            }
        }
    }
}
