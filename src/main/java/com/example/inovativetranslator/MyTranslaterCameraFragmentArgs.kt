/*
 * Carries the single required text argument for the camera fragment and converts it to and from a
 * Bundle or SavedStateHandle under the key "text". Both readers reject a missing key or a null
 * value with IllegalArgumentException, so a constructed instance always holds a non-null string.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyTranslaterCameraFragmentArgs(
  val text: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("text", this.text)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("text", this.text)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyTranslaterCameraFragmentArgs {
      bundle.setClassLoader(MyTranslaterCameraFragmentArgs::class.java.classLoader)
      val __text : String?
      if (bundle.containsKey("text")) {
        __text = bundle.getString("text")
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return MyTranslaterCameraFragmentArgs(__text)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MyTranslaterCameraFragmentArgs {
      val __text : String?
      if (savedStateHandle.contains("text")) {
        // The stored value is read as a nullable String so that the null check below can reject
        // it.
        __text = savedStateHandle["text"]
        if (__text == null) {
          throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
      }
      return MyTranslaterCameraFragmentArgs(__text)
    }
  }
}
