/*
 * Holds the one integer argument "category" for the phrases list screen and converts it to and
 * from a Bundle or a SavedStateHandle. When the key is absent, both readers use 100, which is also
 * the constructor default, so all three places must keep the same value.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyPhrasesListFragmentArgs(
  val category: Int = 100
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("category", this.category)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("category", this.category)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyPhrasesListFragmentArgs {
      bundle.setClassLoader(MyPhrasesListFragmentArgs::class.java.classLoader)
      val __category : Int
      if (bundle.containsKey("category")) {
        __category = bundle.getInt("category")
      } else {
        // A missing key gives 100. A key that is present returns its stored int as is.
        __category = 100
      }
      return MyPhrasesListFragmentArgs(__category)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyPhrasesListFragmentArgs {
      val __category : Int?
      if (savedStateHandle.contains("category")) {
        __category = savedStateHandle["category"]
        // A key that is present but mapped to null throws an exception instead of falling back to
        // 100. Only an absent key gets the default.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" of type integer does not support null values")
        }
      } else {
        __category = 100
      }
      return MyPhrasesListFragmentArgs(__category)
    }
  }
}
