/*
 * Packages the navigation from home to the camera screen as an (Activity) -> Unit.
 * CameraAdListener hands it to the fragment's isAlive helper when the interstitial fails to show.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.navigation.fragment.findNavController

class CameraNavigationAction(
    private val fragment: MyTranslatorHomeFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        navigateToCamera(activity)
    }

    private fun navigateToCamera(activity: Activity) {
        // Only navigate if the navigation is safe
        if (fragment.findNavController().currentDestination?.id ==
            R.id.myTranslatorHomeFragment) {

            fragment.findNavController().navigate(
                R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment2
            )
        }
    }
}
