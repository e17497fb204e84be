/*
 * Builds NavDirections for two navigation actions, each pairing a fixed action id with a Bundle of
 * its arguments. The companion factories construct the data classes and return them typed as
 * NavDirections.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class OnBoardingCameraTranslationFragmentDirections private constructor() {
  data class ActionOnBoardingCameraTranslationFragmentToMyTranslaterCameraFragment(
    val isSplash: Boolean,
    val text: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_OnBoardingCameraTranslationFragment_to_myTranslaterCameraFragment

    /**
     * A new Bundle is built on each access, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These string keys must match the argument names the destination reads, since the Bundle
        // is looked up by them.
        result.putBoolean("isSplash", this.isSplash)
        result.putString("text", this.text)
        return result
      }
  }

  data class ActionOnBoardingCameraTranslationFragmentToMyTranslatorHomeFragment(
    val text: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_OnBoardingCameraTranslationFragment_to_myTranslatorHomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only text is passed here, and no isSplash key is set for this action.
        result.putString("text", this.text)
        return result
      }
  }

  companion object {
    fun actionOnBoardingCameraTranslationFragmentToMyTranslaterCameraFragment(
      isSplash: Boolean,
      text: String
    ): NavDirections =
        ActionOnBoardingCameraTranslationFragmentToMyTranslaterCameraFragment(isSplash, text)

    fun actionOnBoardingCameraTranslationFragmentToMyTranslatorHomeFragment(text: String):
        NavDirections = ActionOnBoardingCameraTranslationFragmentToMyTranslatorHomeFragment(text)
  }
}
