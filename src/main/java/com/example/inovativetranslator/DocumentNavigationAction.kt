package com.example.inovativetranslator

import android.app.Activity

import androidx.navigation.fragment.findNavController

/**
 * Packages the navigation from home to the document translator as an (Activity) -> Unit.
 * DocumentAdListener hands it to the fragment's isAlive helper when the interstitial fails to
 * show.
 */
class DocumentNavigationAction(
    private val fragment: MyTranslatorHomeFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        navigateToDocument(activity)
    }

    private fun navigateToDocument(activity: Activity) {
        // Only navigate if the navigation is safe
        if (fragment.findNavController().currentDestination?.id ==
            R.id.myTranslatorHomeFragment) {

            fragment.findNavController().navigate(
                R.id.action_myTranslatorHomeFragment_to_documetTranslaterFragment
            )
        }
    }
}
