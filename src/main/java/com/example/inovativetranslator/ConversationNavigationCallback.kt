/*
 * Navigates from the home screen to the conversation screen when invoked, but only if the home
 * fragment is still the current navigation destination.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.findNavController

class ConversationNavigationCallback(
    private val fragment: MyTranslatorHomeFragment
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
            fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_myConversationFregment)
        }
    }
}
