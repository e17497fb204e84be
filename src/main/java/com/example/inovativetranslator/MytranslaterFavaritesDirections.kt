/*
 * Creates the one navigation request from the text-from-camera screen to the translate screen. It
 * carries text and extractedText, packed into a new Bundle each time arguments is read. The
 * companion function is the entry point, and its extractedText default matches the data class.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.NavDirections

class MytranslaterFavaritesDirections private constructor() {
  data class ActionTextFromCameraFragmentToMyTranslateFragment(
    public val text: String,
    public val extractedText: String = "extractedText"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_textFromCameraFragment_to_myTranslateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match the names the translate screen reads, and both are always written.
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
      }
  }

  public companion object {
    public fun actionTextFromCameraFragmentToMyTranslateFragment(text: String,
        extractedText: String = "extractedText"): NavDirections =
        ActionTextFromCameraFragmentToMyTranslateFragment(text, extractedText)
  }
}
