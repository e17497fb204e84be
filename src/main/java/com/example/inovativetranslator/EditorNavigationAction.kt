/*
 * Packages the navigation from home to the new-translate screen, with EDITOR and home_screen as
 * its arguments, as an (Activity) -> Unit callback.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.navigation.fragment.findNavController

class EditorNavigationAction(
    private val fragment: MyTranslatorHomeFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        navigateToEditor(activity)

    }

    private fun navigateToEditor(activity: Activity) {
        val action = MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToMyNewTranslateFragment(
            "EDITOR",
            "home_screen"
        )
        // There is no current-destination check here. If home is not the current destination,
        // navigate throws for the unknown action.
        fragment.findNavController().navigate(action)
    }
}
