/*
 * A function object that opens the dictionary screen from MyTranslatorHomeFragment. The ad
 * listener uses it when the ad fails to show, and invoke only forwards to navigateToDictionary.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.findNavController

class DictionaryNavigation (private val fragment: MyTranslatorHomeFragment): (Activity) -> Unit {

    fun navigateToDictionary(it: Activity) {
        // Performed navigation in MyTranslatorHomeFragment
        if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
            // Unlike in DictionaryAdListener, this call is not inside a try block.
            fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_dictionaryFragment)
        }
    }
    override fun invoke(p1: Activity) {
        navigateToDictionary(p1)
    }
}
