/*
 * Performs the same back navigation as NavigateBackAction directly on the fragment. Arriving from
 * splash, it takes an explicit action to home; otherwise it calls navigateUp. It does nothing
 * unless the current destination is this screen.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R

fun NewTranslationFragment.navigateBackCoroutine(isFromSplash: Boolean) {
    if (isFromSplash) {
        val className = findNavController().currentDestination
        if (className?.id == R.id.myNewTranslateFragment) {
            val prenavController = findNavController()
            prenavController.navigate(R.id.action_myNewTranslateFragment_to_myTranslatorHomeFragmentback)
        }
    } else {
        val className = findNavController().currentDestination
        if (className?.id == R.id.myNewTranslateFragment) {
            val prenavController = findNavController()
            prenavController.navigateUp()
        }
    }
}
