/*
 * Carries one required "text" argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the same "text" key. Each from-method mirrors its to-method,
 * so a value written by toBundle reads back through fromBundle. There is no default: a missing key
 * or a null value throws IllegalArgumentException.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExtentedTextFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ExtentedTextFragmentArgs {
            // Points the caller's bundle at this class's loader before any value is read from it.
            bundle.classLoader = ExtentedTextFragmentArgs::class.java.classLoader
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                // A key that is present but holds null is rejected too, separately from the
                // missing-key case below.
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return ExtentedTextFragmentArgs(__text)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExtentedTextFragmentArgs {
            val __text : String?
            if (savedStateHandle.contains("text")) {
                __text = savedStateHandle["text"]
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return ExtentedTextFragmentArgs(__text)
        }
    }
}
