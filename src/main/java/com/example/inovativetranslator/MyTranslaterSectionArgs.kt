/*
 * Carries an optional integer section argument stored under the key "secttion_id", defaulting to
 * 1, and converts it to and from a Bundle or SavedStateHandle.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyTranslaterSectionArgs(
  val secttionId: Int = 1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("secttion_id", this.secttionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("secttion_id", this.secttionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyTranslaterSectionArgs {
      bundle.setClassLoader(MyTranslaterSectionArgs::class.java.classLoader)
      val __secttionId : Int
      // An absent key falls back to 1, so fromBundle(Bundle()) yields secttionId 1; getInt cannot
      // return null here.
      if (bundle.containsKey("secttion_id")) {
        __secttionId = bundle.getInt("secttion_id")
      } else {
        __secttionId = 1
      }
      return MyTranslaterSectionArgs(__secttionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyTranslaterSectionArgs {
      val __secttionId : Int?
      if (savedStateHandle.contains("secttion_id")) {
        __secttionId = savedStateHandle["secttion_id"]
        // Unlike the bundle path, a handle can hold null under the key, and that null is rejected
        // rather than defaulted.
        if (__secttionId == null) {
          throw IllegalArgumentException("Argument \"secttion_id\" of type integer does not support null values")
        }
      } else {
        __secttionId = 1
      }
      return MyTranslaterSectionArgs(__secttionId)
    }
  }
}
