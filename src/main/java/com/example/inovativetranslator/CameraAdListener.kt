/*
 * Sends the user to the camera screen once the camera interstitial ends. On dismiss it navigates
 * directly; if the ad fails to show, it passes a CameraNavigationAction to the fragment's isAlive
 * helper.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class CameraAdListener(
    private val fragment: MyTranslatorHomeFragment
) : IKShowAdListener {
    override fun onAdsDismiss() {
        // Exceptions from the destination lookup or the navigate call are caught and dropped, so
        // this callback never throws.
        try {
            // Only navigate if the navigation is safe
            if (fragment.findNavController().currentDestination?.id ==
                R.id.myTranslatorHomeFragment) {

                fragment.findNavController().navigate(
                    R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment2
                )
            }

        } catch (e: Exception) {
        }

    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive(CameraNavigationAction(fragment))

    }
}
