/*
 * Carries the strings text and url to and from a Bundle or a SavedStateHandle under the keys
 * "text" and "url". Both readers treat each key the same way: an absent key gives the default, a
 * present key holding null throws IllegalArgumentException, and otherwise the stored string is
 * used. As a result, fromBundle(args.toBundle()) gives back args.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Arguments of the camera translation screen: the recognised text and the picture's uri. */
data class CameraTranslationFragmentArgs(
  val text: String = "No text found",
  val url: String = "url"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("text", this.text)
    result.putString("url", this.url)
    return result
  }

  /**
   * Builds a new handle on each call, filled with the current values.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("text", this.text)
    result.set("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraTranslationFragmentArgs {
      // Sets the loader used to unparcel the bundle's contents before any value is read.
      bundle.setClassLoader(CameraTranslationFragmentArgs::class.java.classLoader)
      val __text : String?
      if (bundle.containsKey("text")) {
        __text = bundle.getString("text")
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
        }
      } else {
        __text = "No text found"
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        __url = "url"
      }
      // A bundle with neither key gives the defaults "No text found" and "url".
      return CameraTranslationFragmentArgs(__text, __url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraTranslationFragmentArgs {
      val __text : String?
      if (savedStateHandle.contains("text")) {
        __text = savedStateHandle["text"]
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
        }
      } else {
        __text = "No text found"
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        __url = "url"
      }
      return CameraTranslationFragmentArgs(__text, __url)
    }
  }
}
