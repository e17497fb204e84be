/*
 * Wraps the camera screen's exit as an (Activity) -> Unit, the form isAlive takes, so
 * InterstitialAdCallback can run it when the ad fails to show.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.findNavController

internal class NavigateBackHandler(private val fragment: MyTranslaterCameraFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        navigateBackOrSplash(activity)
    }

    private fun navigateBackOrSplash(activity: Activity) {
        // An isSplash that is missing or false takes the navigateUp branch; only a true value
        // leads forward to myNewTranslateFragment.
        if (fragment.arguments?.getBoolean("isSplash", false) == true) {
            val currentDestination = fragment.findNavController().currentDestination
            // The destination check turns a repeat call into a no-op once the screen has been
            // left.
            if (currentDestination != null && currentDestination.id == R.id.myTranslaterCameraFragment) {
                fragment.findNavController().navigate(R.id.action_myTranslaterCameraFragment_to_myNewTranslateFragment)
            }
        } else {
            val currentDestination = fragment.findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.myTranslaterCameraFragment) {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
