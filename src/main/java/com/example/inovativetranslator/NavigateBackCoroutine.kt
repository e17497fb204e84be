/*
 * Leaves the camera screen. With the isSplash argument true it goes forward to
 * myNewTranslateFragment; otherwise it pops up one level. Both branches act only while the current
 * destination is still myTranslaterCameraFragment, so a repeat call after leaving does nothing.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController

internal fun MyTranslaterCameraFragment.navigateBackCoroutine() {
    if (arguments?.getBoolean("isSplash", false) == true) {
        val currentDestination = this.findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.myTranslaterCameraFragment) {
            this.findNavController().navigate(R.id.action_myTranslaterCameraFragment_to_myNewTranslateFragment)
        }
    } else {
        val currentDestination = this.findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.myTranslaterCameraFragment) {
            this.findNavController().navigateUp()
        }
    }
}
