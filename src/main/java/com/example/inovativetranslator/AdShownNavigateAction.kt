/*
 * Leaves the conversation screen once an ad step has finished, given as a callback that takes the
 * host activity.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.navigation.fragment.findNavController

class AdShownNavigateAction(private val isFromSplash: Boolean, private val fragment: MyConversationFregment): (Activity) -> Unit{
    private fun navigateAfterAd(activity: Activity) {
        // From splash it goes forward to the home destination, otherwise it pops back. The
        // current-destination check skips navigating once the controller has already left this
        // screen.
        if (isFromSplash) {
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
        navigateAfterAd(activity)
    }
}
