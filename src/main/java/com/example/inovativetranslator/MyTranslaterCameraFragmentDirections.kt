/*
 * Defines the navigation actions that lead out of the camera fragment, each as a NavDirections
 * value pairing a resource action id with an argument Bundle built on demand. The action classes
 * are private, so callers obtain them only through the companion factory functions, which mirror
 * each constructor and its defaults. Because they are data classes, two directions with the same
 * arguments compare equal.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion as the only entry point.
 */
class MyTranslaterCameraFragmentDirections private constructor() {
  private data class ActionMyTranslaterCameraFragmentToMyTranslateFragment(
    val text: String,
    val extractedText: String = "extractedText"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myTranslaterCameraFragment_to_myTranslateFragment

    /**
     * A fresh Bundle is built on every read, so changing a returned bundle does not change the
     * action.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("text", this.text)
      result.putString("extractedText", this.extractedText)
      return result
    }
  }

  private data class ActionMyTranslaterCameraFragmentToMyNewTranslateFragment(
    val text: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myTranslaterCameraFragment_to_myNewTranslateFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("text", this.text)
      return result
    }
  }

  private data class ActionMyTranslaterCameraFragmentToMyTranslatorHomeFragment(
    val text: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_myTranslaterCameraFragment_to_myTranslatorHomeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("text", this.text)
      return result
    }
  }

  private data class ActionMyTranslaterCameraFragmentToCameraTranslationFragment(
    val text: String = "No text found",
    val url: String = "url"
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_myTranslaterCameraFragment_to_cameraTranslationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("text", this.text)
      result.putString("url", this.url)
      return result
    }
  }

  private data class ActionMyTranslaterCameraFragmentToFragmentLanguages(
    val type: Int = 1,
    val callingClass: Int = 1,
    val type2: Int = 2
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_myTranslaterCameraFragment_to_fragmentLanguages

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("type", this.type)
      result.putInt("callingClass", this.callingClass)
      result.putInt("type2", this.type2)
      return result
    }
  }

  companion object {
    /**
     * Only text is required; the result is typed as NavDirections so callers see the interface
     * alone.
     */
    fun actionMyTranslaterCameraFragmentToMyTranslateFragment(text: String,
        extractedText: String = "extractedText"): NavDirections =
        ActionMyTranslaterCameraFragmentToMyTranslateFragment(text, extractedText)

    fun actionMyTranslaterCameraFragmentToMyNewTranslateFragment(text: String): NavDirections =
        ActionMyTranslaterCameraFragmentToMyNewTranslateFragment(text)

    fun actionMyTranslaterCameraFragmentToMyTranslatorHomeFragment(text: String): NavDirections =
        ActionMyTranslaterCameraFragmentToMyTranslatorHomeFragment(text)

    fun actionMyTranslaterCameraFragmentToCameraTranslationFragment(text: String = "No text found",
        url: String = "url"): NavDirections =
        ActionMyTranslaterCameraFragmentToCameraTranslationFragment(text, url)

    fun actionMyTranslaterCameraFragmentToFragmentLanguages(type: Int = 1, callingClass: Int = 1,
        type2: Int = 2): NavDirections =
        ActionMyTranslaterCameraFragmentToFragmentLanguages(type, callingClass, type2)
  }
}
