/*
 * Builds the navigation actions that leave this destination. One has no arguments and goes to the
 * onboarding pager; the other goes to home and carries a "text" string. With a private
 * constructor, the companion factories are the only way to get them.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class IntroLanguageFragmentDirections private constructor() {
    private data class ActionDefualtFragmentToMyTranslatorHomeFragment(
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_defualtFragment_to_myTranslatorHomeFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle never touches the
         * stored text.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    companion object {
        fun actionDefualtFragmentToOnboardingViewPagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_defualtFragment_to_onboardingViewPagerFragment)

        fun actionDefualtFragmentToMyTranslatorHomeFragment(text: String): NavDirections =
            ActionDefualtFragmentToMyTranslatorHomeFragment(text)
    }
}
