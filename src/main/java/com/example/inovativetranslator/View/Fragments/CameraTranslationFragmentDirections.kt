/*
 * Exposes two navigation actions from the camera translation screen as NavDirections, each an
 * action id plus a Bundle of arguments. The implementing data classes are private, so callers get
 * them only from the companion factories. Data-class equality makes two directions with the same
 * values compare equal.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

/** The navigation actions of the camera translation screen; the companion functions are the entry points. */
class CameraTranslationFragmentDirections private constructor() {
  /**
   * When the caller omits them, type and callingClass default to 1 and type2 defaults to 2.
   */
  private data class ActionCameraTranslationFragmentToFragmentLanguages(
    val type: Int = 1,
    val callingClass: Int = 1,
    val type2: Int = 2
  ) : NavDirections {
    override val actionId: Int = R.id.action_cameraTranslationFragment_to_fragmentLanguages

    /**
     * The getter rebuilds the Bundle on every read, so each caller gets a fresh one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putInt("callingClass", this.callingClass)
        result.putInt("type2", this.type2)
        return result
      }
  }

  /**
   * The caller must give text; extractedText falls back to the literal "extractedText".
   */
  private data class ActionCameraTranslationFragmentToMyTranslateFragment(
    val text: String,
    val extractedText: String = "extractedText"
  ) : NavDirections {
    override val actionId: Int = R.id.action_cameraTranslationFragment_to_myTranslateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        result.putString("extractedText", this.extractedText)
        return result
      }
  }

  companion object {
    fun actionCameraTranslationFragmentToFragmentLanguages(type: Int = 1, callingClass: Int = 1,
        type2: Int = 2): NavDirections =
        ActionCameraTranslationFragmentToFragmentLanguages(type, callingClass, type2)

    fun actionCameraTranslationFragmentToMyTranslateFragment(text: String,
        extractedText: String = "extractedText"): NavDirections =
        ActionCameraTranslationFragmentToMyTranslateFragment(text, extractedText)
  }
}
