/*
 * Defines the single typed navigation action from onboarding to the translator home screen. The
 * data class carries one text value, and its arguments getter packs it into a new Bundle under
 * "text" on each read. Instances are created through the companion factory.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class onboardingViewPagerFragmentDirections private constructor() {
  data class ActionOnboardingViewPagerFragmentToMyTranslatorHomeFragment2(
    val text: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_onboardingViewPagerFragment_to_myTranslatorHomeFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  companion object {
    fun actionOnboardingViewPagerFragmentToMyTranslatorHomeFragment2(text: String): NavDirections =
        ActionOnboardingViewPagerFragmentToMyTranslatorHomeFragment2(text)
  }
}
