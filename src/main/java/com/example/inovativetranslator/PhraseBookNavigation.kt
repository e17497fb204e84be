/*
 * A function object that opens the phrase book screen from MyTranslatorHomeFragment. The ad
 * listener uses it when the ad fails to show, and invoke forwards to navigateToPhraseBook.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.findNavController

class PhraseBookNavigation (private val fragment: MyTranslatorHomeFragment): (Activity) -> Unit {

    fun navigateToPhraseBook(it: Activity) {
        // Performed navigation in MyTranslatorHomeFragment
        if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
            // The check skips navigation once home is no longer current, and unlike in
            // PhraseBookAdListener the call is not inside a try block.
            fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_myPhraseBookFragment)
        }
    }

    override fun invoke(p1: Activity) {
        navigateToPhraseBook(p1)
    }
}
