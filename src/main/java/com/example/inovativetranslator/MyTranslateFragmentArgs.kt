/*
 * Carries the two string arguments of the translate screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "text" and "extractedText". The writers store both values.
 * The two readers follow the same rules: "text" is required, and an absent "extractedText" falls
 * back to the literal string "extractedText". A key that is present but holds null raises
 * IllegalArgumentException.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only extractedText has a default, so building an instance in code needs just text.
 */
data class MyTranslateFragmentArgs(
    val text: String,
    val extractedText: String = "extractedText"
) : NavArgs {
    /**
     * Both values are always written, including the default extractedText, so fromBundle reads
     * back an equal instance.
     */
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
        fun fromBundle(bundle: Bundle): MyTranslateFragmentArgs {
            // The Bundle is given this class's loader before any key is read from it.
            bundle.classLoader = MyTranslateFragmentArgs::class.java.classLoader
            val __extractedText : String?
            if (bundle.containsKey("extractedText")) {
                __extractedText = bundle.getString("extractedText")
                if (__extractedText == null) {
                    throw IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value.")
                }
            } else {
                __extractedText = "extractedText"
            }
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle holding only "extractedText" fails here, because "text" has no
                // fallback.
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            // Constructor order is text first, the reverse of the order the values were read.
            return MyTranslateFragmentArgs(__text, __extractedText)
        }

        /**
         * Mirrors fromBundle key for key. The handle's contains check distinguishes missing from
         * null in the same way.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MyTranslateFragmentArgs {
            val __extractedText : String?
            if (savedStateHandle.contains("extractedText")) {
                __extractedText = savedStateHandle["extractedText"]
                if (__extractedText == null) {
                    throw IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value")
                }
            } else {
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
            return MyTranslateFragmentArgs(__text, __extractedText)
        }
    }
}
