/*
 * Builds the navigation action from the history screen to the translate screen, carrying two
 * strings; callers obtain it only through the companion factory.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.NavDirections

class MyTranslatorHistoryFragmentDirections private constructor() {
  private data class ActionMyTranslatorHistoryFragmentToMyTranslateFragment(
    public val text: String,
    public val extractedText: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myTranslatorHistoryFragment_to_myTranslateFragment

    /**
     * Each read builds a new Bundle holding both strings under the keys "text" and
     * "extractedText".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        result.putString("extractedText", this.extractedText)
        return result
      }
  }

  public companion object {
    /**
     * When omitted, extractedText is the literal string "extractedText".
     */
    public fun actionMyTranslatorHistoryFragmentToMyTranslateFragment(text: String,
        extractedText: String = "extractedText"): NavDirections =
        ActionMyTranslatorHistoryFragmentToMyTranslateFragment(text, extractedText)
  }
}
