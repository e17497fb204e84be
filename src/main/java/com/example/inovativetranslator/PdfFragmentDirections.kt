/*
 * Creates the single navigation request from the PDF screen to the translate screen. The companion
 * function builds the data class, which packs text and extractedText into a new Bundle on each
 * read of arguments.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.NavDirections

class PdfFragmentDirections private constructor() {
  data class ActionPdfFragmentToMyTranslateFragment(
    public val text: String,
    public val extractedText: String = "extractedText"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pdfFragment_to_myTranslateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // When omitted, extractedText arrives as the literal default string, the same as the other
        // routes into the translate screen.
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
      }
  }

  public companion object {
    public fun actionPdfFragmentToMyTranslateFragment(text: String, extractedText: String =
        "extractedText"): NavDirections = ActionPdfFragmentToMyTranslateFragment(text,
        extractedText)
  }
}
