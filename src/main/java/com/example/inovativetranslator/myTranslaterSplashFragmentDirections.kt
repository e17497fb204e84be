/*
 * Builds the navigation actions that leave the splash destination, to be passed to a
 * NavController. Actions without arguments are ActionOnlyNavDirections wrapping a fixed action id,
 * while actions with arguments are data classes whose arguments getter packs their fields into a
 * Bundle. The private constructor leaves the companion factories as the way in, and each factory
 * returns the plain NavDirections type, so callers don't depend on which concrete class they get.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class myTranslaterSplashFragmentDirections private constructor() {
  /**
   * Action to the defualt fragment; isSplash is its only argument and travels as a boolean under
   * the key isSplash.
   */
  data class ToDefualtFragmentAction(
    val isSplash: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mTranslaterSplashFragment_to_defualtFragment

    /**
     * Builds a new Bundle on every read, so changing the returned bundle does not alter this
     * object or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSplash", this.isSplash)
        return result
      }

    /**
     * Replaces the data class default so the printed name follows the action's id rather than the
     * class name.
     */
    override fun toString(): String =
        "ActionMTranslaterSplashFragmentToDefualtFragment(isSplash=" + isSplash + ")"
  }

  data class ToMyTranslateFragmentAction(
    val text: String,
    val extractedText: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mTranslaterSplashFragment_to_myTranslateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings go in under keys equal to their property names; the order of the putString
        // calls has no effect.
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
      }

    override fun toString(): String =
        "ActionMTranslaterSplashFragmentToMyTranslateFragment(text=" + text + ", extractedText=" + extractedText + ")"
  }

  data class ToMyTranslatorHomeFragmentAction(
    val text: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mTranslaterSplashFragment_to_myTranslatorHomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }

    override fun toString(): String =
        "ActionMTranslaterSplashFragmentToMyTranslatorHomeFragment(text=" + text + ")"
  }

  companion object {
    fun actionMTranslaterSplashFragmentToMyDailyLanguageScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_myDailyLanguageScreenFragment)

    fun actionMTranslaterSplashFragmentToMyOnBoardingTranslationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_myOnBoardingTranslationFragment)

    fun actionMTranslaterSplashFragmentToMyOnBoardingVoiceTranslationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_myOnBoardingVoiceTranslationFragment)

    /**
     * When extractedText is omitted it becomes the literal string extractedText, so a call with
     * text hello sends text=hello and extractedText=extractedText.
     */
    fun actionMTranslaterSplashFragmentToMyTranslateFragment(text: String,
        extractedText: String = "extractedText"): NavDirections =
        ToMyTranslateFragmentAction(text, extractedText)

    fun actionMTranslaterSplashFragmentToMyTranslatorHomeFragment(text: String): NavDirections =
        ToMyTranslatorHomeFragmentAction(text)

    fun actionMTranslaterSplashFragmentToMyTranslatorWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_myTranslatorWelcomeFragment)

    fun actionMTranslaterSplashFragmentToOnBoardingCameraTranslationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_OnBoardingCameraTranslationFragment)

    fun actionMTranslaterSplashFragmentToOnBoardingDictionaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_OnBoardingDictionaryFragment)

    fun actionMTranslaterSplashFragmentToOnBoardingFileTranslationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_OnBoardingFileTranslationFragment)

    fun actionMTranslaterSplashFragmentToOnboardingViewPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mTranslaterSplashFragment_to_onboardingViewPagerFragment)

    /**
     * Wraps isSplash in ToDefualtFragmentAction; the action id comes from that class, not from
     * this call.
     */
    fun actionMTranslaterSplashFragmentToDefualtFragment(isSplash: Boolean): NavDirections =
        ToDefualtFragmentAction(isSplash)
  }
}
