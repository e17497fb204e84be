/*
 * Holds a navigation target for the welcome-to-translate action that carries a text argument. The
 * argument is packed into the Bundle the navigation action receives.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class WelcomeFragmentDirections private constructor() {
  public data class ActionWelcomeFragmentToMyTranslateFragment(
    public val text: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_WelcomeFragment_to_myTranslateFragment

    /**
     * Builds a new Bundle on each read, storing text under the key "text".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  public companion object {
    /**
     * Factory returning the action typed as NavDirections.
     */
    public fun actionWelcomeFragmentToMyTranslateFragment(text: String): NavDirections =
        ActionWelcomeFragmentToMyTranslateFragment(text)
  }
}
