/*
 * Builds typed navigation actions that leave the document translation screen. Each nested data
 * class pairs a navigation action id with the values it carries. Its arguments getter packs those
 * values into a new Bundle under fixed string keys every time it is read. Callers get instances
 * through the companion factory functions, which return them as NavDirections for a NavController.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class documetTranslaterFragmentDirections private constructor() {
  data class ActionDocumetTranslaterFragmentToMyTranslateFragment(
    val text: String,
    val extractedText: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_documetTranslaterFragment_to_myTranslateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
      }
  }

  data class ActionDocumetTranslaterFragmentToMyTranslatorHomeFragment(
    val text: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_documetTranslaterFragment_to_myTranslatorHomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  data class ActionDocumetTranslaterFragmentToPdfFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_documetTranslaterFragment_to_pdfFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    /**
     * extractedText defaults to the literal text "extractedText", so a call that passes only text
     * stores that literal under the "extractedText" key.
     */
    fun actionDocumetTranslaterFragmentToMyTranslateFragment(text: String, extractedText: String =
        "extractedText"): NavDirections =
        ActionDocumetTranslaterFragmentToMyTranslateFragment(text, extractedText)

    fun actionDocumetTranslaterFragmentToMyTranslatorHomeFragment(text: String): NavDirections =
        ActionDocumetTranslaterFragmentToMyTranslatorHomeFragment(text)

    fun actionDocumetTranslaterFragmentToPdfFragment(url: String): NavDirections =
        ActionDocumetTranslaterFragmentToPdfFragment(url)
  }
}
