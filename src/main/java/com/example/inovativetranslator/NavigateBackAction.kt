/*
 * Same navigation as AdShownNavigateAction, kept as its own (Activity) -> Unit callback. From
 * splash it moves to the home fragment, otherwise it pops the back stack.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.navigation.fragment.findNavController

class NavigateBackAction(private val isFromSplash: Boolean, private val fragment: MyConversationFregment): (Activity) -> Unit{
    private fun navigateBack(activity: Activity) {
        if (isFromSplash) {
            // The destination check turns a repeated call into a no-op once the controller has
            // left this screen.
            if (fragment.findNavController().currentDestination?.id == R.id.myConversationFregment) {
                fragment.findNavController().navigate(
                    R.id.action_myConversationFregment_to_myTranslatorHomeFragment
                )
            }
        } else {
            if (fragment.findNavController().currentDestination?.id == R.id.myConversationFregment) {
                fragment.findNavController().navigateUp()
            }
        }
    }

    override fun invoke(activity: Activity) {
        navigateBack(activity)
    }
}
