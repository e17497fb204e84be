package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.findNavController

/** Opens the talk translator from home; only while home is current, so a repeated call is skipped. */
class NavigateToTakingTranslaterCallback(private val fragment: MyTranslatorHomeFragment) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
            fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_takingTranslaterFragment)
        }
    }
}
