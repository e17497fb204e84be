/*
 * Carries three integer navigation arguments for a languages screen and converts them to and from
 * a Bundle or a SavedStateHandle. The receiving side builds it with fromBundle or
 * fromSavedStateHandle, and toBundle or toSavedStateHandle produce the matching containers under
 * the same three keys. Missing keys fall back to the constructor defaults, so an empty source
 * yields type 1, callingClass 1 and type2 2.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class fragmentLanguagesArgs(
    val type: Int = 1,
    val callingClass: Int = 1,
    val type2: Int = 2
) : NavArgs {
    /**
     * Writes each field under its property name, the same keys fromBundle reads, so a round trip
     * gives back an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putInt("callingClass", this.callingClass)
        result.putInt("type2", this.type2)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("callingClass", this.callingClass)
        result.set("type2", this.type2)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): fragmentLanguagesArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = fragmentLanguagesArgs::class.java.classLoader
            val __type : Int
            // Each key is checked before reading so that an absent key takes its default rather
            // than the zero getInt returns for a missing key.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 1
            }
            val __callingClass : Int
            if (bundle.containsKey("callingClass")) {
                __callingClass = bundle.getInt("callingClass")
            } else {
                __callingClass = 1
            }
            val __type2 : Int
            if (bundle.containsKey("type2")) {
                __type2 = bundle.getInt("type2")
            } else {
                __type2 = 2
            }
            return fragmentLanguagesArgs(__type, __callingClass, __type2)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                fragmentLanguagesArgs {
            // Unlike fromBundle, a key that is present but mapped to null is rejected with
            // IllegalArgumentException instead of taking the default.
            val __type : Int?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                __type = 1
            }
            val __callingClass : Int?
            if (savedStateHandle.contains("callingClass")) {
                __callingClass = savedStateHandle["callingClass"]
                if (__callingClass == null) {
                    throw IllegalArgumentException("Argument \"callingClass\" of type integer does not support null values")
                }
            } else {
                __callingClass = 1
            }
            val __type2 : Int?
            if (savedStateHandle.contains("type2")) {
                __type2 = savedStateHandle["type2"]
                if (__type2 == null) {
                    throw IllegalArgumentException("Argument \"type2\" of type integer does not support null values")
                }
            } else {
                __type2 = 2
            }
            return fragmentLanguagesArgs(__type, __callingClass, __type2)
        }
    }
}
