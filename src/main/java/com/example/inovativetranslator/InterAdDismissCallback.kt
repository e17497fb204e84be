/*
 * Opens the document translator from the home screen once the interstitial ends, whether it was
 * dismissed or failed to show.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

// Handles document translation interstitial ad callbacks
class InterAdDismissCallback(private val fragment: MyTranslatorHomeFragment) : IKShowAdListener {
    override fun onAdsDismiss() {
        // Only a dismissed ad is reported to the view model through interShow; a failed show skips
        // it.
        fragment.mViewModel.interShow()
        try {
            // Navigating only while home is the current destination keeps the action id valid,
            // since navigating with an action another destination does not own throws.
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController()
                    .navigate(R.id.action_myTranslatorHomeFragment_to_documetTranslaterFragment)
            }
        } catch (e: Exception) {
        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive {
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController()
                    .navigate(R.id.action_myTranslatorHomeFragment_to_documetTranslaterFragment)

            }
        }
    }
}
