/*
 * Builds NavDirections for the two navigation actions that leave the onboarding voice translation
 * screen. Callers use the companion factory functions, and the private data classes carry the
 * action id plus the arguments. The Bundle keys "isSplash" and "text" must match the argument
 * names the destination reads.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class OnBoardingVoiceTranslationFragmentDirections private constructor() {
  private data class ActionMyOnBoardingVoiceTranslationFragmentToMyNewTranslateFragment(
    public val isSplash: Boolean,
    public val text: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myOnBoardingVoiceTranslationFragment_to_myNewTranslateFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never affects later reads
     * or this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSplash", this.isSplash)
        result.putString("text", this.text)
        return result
      }
  }

  private data class ActionMyOnBoardingVoiceTranslationFragmentToMyTranslatorHomeFragment(
    public val text: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myOnBoardingVoiceTranslationFragment_to_myTranslatorHomeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private data classes.
     */
    public fun actionMyOnBoardingVoiceTranslationFragmentToMyNewTranslateFragment(
      isSplash: Boolean,
      text: String
    ): NavDirections =
        ActionMyOnBoardingVoiceTranslationFragmentToMyNewTranslateFragment(isSplash, text)

    /**
     * Only "text" is passed on this route. No isSplash value is put in the Bundle.
     */
    public fun actionMyOnBoardingVoiceTranslationFragmentToMyTranslatorHomeFragment(text: String):
        NavDirections = ActionMyOnBoardingVoiceTranslationFragmentToMyTranslatorHomeFragment(text)
  }
}
