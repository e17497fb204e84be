/*
 * Holds a destination's arguments: a required "text" and an optional "extractedText". When its key
 * is absent, extractedText falls back to the literal string "extractedText". The to-methods write
 * both keys, and the from-methods read them back, resolving extractedText before text. An absent
 * text key, or either key holding null, throws IllegalArgumentException.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewTranslationFragmentArgs(
    val text: String,
    val extractedText: String = "extractedText"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("extractedText", this.extractedText)
        result.set("text", this.text)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewTranslationFragmentArgs {
            bundle.classLoader = NewTranslationFragmentArgs::class.java.classLoader
            val __extractedText : String?
            if (bundle.containsKey("extractedText")) {
                __extractedText = bundle.getString("extractedText")
                if (__extractedText == null) {
                    throw IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is not an error here: for example, a bundle holding only text="hi"
                // yields NewTranslationFragmentArgs("hi", "extractedText").
                __extractedText = "extractedText"
            }
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order (text, extractedText), not in the order they
            // were read.
            return NewTranslationFragmentArgs(__text, __extractedText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewTranslationFragmentArgs {
            val __extractedText : String?
            if (savedStateHandle.contains("extractedText")) {
                __extractedText = savedStateHandle["extractedText"]
                if (__extractedText == null) {
                    throw IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value")
                }
            } else {
                // Uses the same fallback as fromBundle, so both restore paths agree when the key
                // is absent.
                __extractedText = "extractedText"
            }
            val __text : String?
            if (savedStateHandle.contains("text")) {
                __text = savedStateHandle["text"]
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return NewTranslationFragmentArgs(__text, __extractedText)
        }
    }
}
