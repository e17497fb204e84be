/*
 * Holds one required argument, extractedText, and converts it to and from a Bundle or a
 * SavedStateHandle. Both companion readers reject a missing key or a null value with
 * IllegalArgumentException, so any instance they return holds a non-null string. toBundle and
 * toSavedStateHandle write the value back under the same key, which lets a round trip produce an
 * equal instance.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MytranslaterFavaritesArgs(
  public val extractedText: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("extractedText", this.extractedText)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("extractedText", this.extractedText)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MytranslaterFavaritesArgs {
      // The class loader is set before reading so the bundle can unparcel its contents using this
      // class's loader.
      bundle.setClassLoader(MytranslaterFavaritesArgs::class.java.classLoader)
      val __extractedText : String?
      if (bundle.containsKey("extractedText")) {
        __extractedText = bundle.getString("extractedText")
        if (__extractedText == null) {
          throw IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extractedText\" is missing and does not have an android:defaultValue")
      }
      return MytranslaterFavaritesArgs(__extractedText)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MytranslaterFavaritesArgs {
      val __extractedText : String?
      if (savedStateHandle.contains("extractedText")) {
        __extractedText = savedStateHandle["extractedText"]
        if (__extractedText == null) {
          throw IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extractedText\" is missing and does not have an android:defaultValue")
      }
      return MytranslaterFavaritesArgs(__extractedText)
    }
  }
}
