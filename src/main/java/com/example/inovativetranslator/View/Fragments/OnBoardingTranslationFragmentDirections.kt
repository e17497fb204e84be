/*
 * Builds the navigation requests that leave the onboarding screen for the translator home screen.
 * The class cannot be instantiated; callers use the companion factories, which return private data
 * classes typed only as NavDirections. Each object pairs a fixed action id with an arguments
 * getter that builds a new Bundle from its fields on every read.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import com.example.inovativetranslator.R

class OnBoardingTranslationFragmentDirections private constructor() {
  /**
   * Because it is a data class, two instances with the same isSplash, text and extractedText
   * compare equal.
   */
  private data class ActionWelcomeFragmentToMyTranslatorHomeFragment(
    public val isSplash: Boolean,
    public val text: String,
    public val extractedText: String = "extractedText"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_WelcomeFragment_to_myTranslatorHomeFragment

    public override val arguments: Bundle
      @SuppressLint("Assert")
      get() {
        val result = Bundle()
        result.putBoolean("isSplash", this.isSplash)
        result.putString("text", this.text)
        // extractedText is always written, so the receiver gets "extractedText" when the caller
        // kept the default.
        result.putString("extractedText", this.extractedText)
        return result
      }
  }

  private data class ActionMyOnBoardingTranslationFragmentToMyTranslatorHomeFragment(
    public val text: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myOnBoardingTranslationFragment_to_myTranslatorHomeFragment

    public override val arguments: Bundle
      @SuppressLint("Assert")
      get() {
        val result = Bundle()
        // Only text goes into this bundle; it has no isSplash or extractedText key.
        result.putString("text", this.text)
        return result
      }
  }

  public companion object {
    /**
     * This default matches the data class default, so omitting extractedText yields the same
     * Bundle either way.
     */
    public fun actionWelcomeFragmentToMyTranslatorHomeFragment(isSplash: Boolean, text: String,
        extractedText: String = "extractedText"): NavDirections =
        ActionWelcomeFragmentToMyTranslatorHomeFragment(isSplash, text, extractedText)

    public fun actionMyOnBoardingTranslationFragmentToMyTranslatorHomeFragment(text: String):
        NavDirections = ActionMyOnBoardingTranslationFragmentToMyTranslatorHomeFragment(text)
  }
}
