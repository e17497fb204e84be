/*
 * Builds navigation directions for two actions: each companion factory wraps its arguments in a
 * private data class that reports the action's id and packs the values into a Bundle under fixed
 * string keys, which the destination reads back by the same names.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class OnBoardingFileTranslationFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding the same flag and text compare equal.
   */
  private data class ActionOnBoardingCameraTranslationFragmentToDocumetTranslaterFragment(
    val isSplash: Boolean,
    val text: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_OnBoardingCameraTranslationFragment_to_documetTranslaterFragment

    override val arguments: Bundle get() {
      // A fresh Bundle is built on each read, so changing one returned Bundle leaves later reads
      // unaffected.
      val result = Bundle()
      result.putBoolean("isSplash", this.isSplash)
      result.putString("text", this.text)
      return result
    }
  }

  private data class ActionWelcomeFragmentToMyTranslatorHomeFragment(
    val text: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_WelcomeFragment_to_myTranslatorHomeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("text", this.text)
      return result
    }
  }

  companion object {
    fun actionOnBoardingCameraTranslationFragmentToDocumetTranslaterFragment(
      isSplash: Boolean,
      text: String
    ): NavDirections =
        ActionOnBoardingCameraTranslationFragmentToDocumetTranslaterFragment(isSplash, text)

    fun actionWelcomeFragmentToMyTranslatorHomeFragment(text: String): NavDirections =
        ActionWelcomeFragmentToMyTranslatorHomeFragment(text)
  }
}
