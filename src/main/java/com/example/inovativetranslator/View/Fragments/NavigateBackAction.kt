/*
 * Leaves the new-translation screen when run as an (Activity) -> Unit callback; the activity
 * argument is unused. Arriving from splash, it takes an explicit action to home. Otherwise it pops
 * the back stack.
 */
package com.example.inovativetranslator.View.Fragments

import android.app.Activity
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R

class NavigateBackAction(private val isFromSplash: Boolean, private val fragment: NewTranslationFragment) :
    (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        navigateBack(activity)
    }
    private fun navigateBack(activity: Activity) {
        if (isFromSplash) {
            // The step runs only while the current destination is this screen, so a repeated call
            // does not navigate twice.
            if (fragment.findNavController().currentDestination?.id == R.id.myNewTranslateFragment) {
                fragment.findNavController().navigate(R.id.action_myNewTranslateFragment_to_myTranslatorHomeFragmentback)
            }
        } else {
            if (fragment.findNavController().currentDestination?.id == R.id.myNewTranslateFragment) {
                val prenavController = fragment.findNavController()
                prenavController.navigateUp()
            }
        }
    }
}
