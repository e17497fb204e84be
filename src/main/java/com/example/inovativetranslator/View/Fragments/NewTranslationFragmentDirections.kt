/*
 * Supplies the NavDirections a NavController uses to leave this screen: language pickers, extended
 * text, camera text, dictionary, history and home. Each action with arguments is a private data
 * class that pairs a fixed action id with an argument Bundle. That Bundle is rebuilt on every
 * read; the argument-less history action uses ActionOnlyNavDirections. Both the outer constructor
 * and the action classes are private, so callers can get these only through the companion
 * factories.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class NewTranslationFragmentDirections private constructor() {
    /**
     * The defaults type=1, callingClass=1 and type2=2 match the factory's defaults. A bare factory
     * call therefore sends a Bundle of {type:1, callingClass:1, type2:2}.
     */
    private data class ActionMyNewTranslateFragmentToFragmentLanguages(
        val type: Int = 1,
        val callingClass: Int = 1,
        val type2: Int = 2
    ) : NavDirections {
        override val actionId: Int = R.id.action_myNewTranslateFragment_to_fragmentLanguages

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("type", this.type)
                result.putInt("callingClass", this.callingClass)
                result.putInt("type2", this.type2)
                return result
            }
    }

    /**
     * Writes the same "text" key that ExtentedTextFragmentArgs.fromBundle requires. Because the
     * parameter is non-null, a Bundle from this factory always has that key.
     */
    private data class ActionMyNewTranslateFragmentToExtentedTextFragment(
        val text: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_myNewTranslateFragment_to_extentedTextFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    /**
     * There are two routes to camera text, and they differ in action id and argument key. This one
     * sends "text", while the next sends "extractedText", so the key present depends on which
     * factory was called.
     */
    private data class ActionMyNewTranslateFragmentToTextFromCameraFragment(
        val text: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_myNewTranslateFragment_to_textFromCameraFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    private data class ActionMyNewTranslateFragmentToTextFromCameraFragment2(
        val extractedText: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_myNewTranslateFragment_to_textFromCameraFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("extractedText", this.extractedText)
                return result
            }
    }

    private data class ActionMyNewTranslateFragmentToDictionaryFragment(
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myNewTranslateFragment_to_dictionaryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    /**
     * Home is reached by two actions with separate ids but the same "text" payload; in this code
     * they differ only by action id.
     */
    private data class ActionMyNewTranslateFragmentToMyTranslatorHomeFragmentback(
        val text: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_myNewTranslateFragment_to_myTranslatorHomeFragmentback

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    private data class ActionMyNewTranslateFragmentToMyTranslatorHomeFragment2(
        val text: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_myNewTranslateFragment_to_myTranslatorHomeFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    /**
     * Sends a Boolean isSplash instead of a string. It defaults to false, so callers leaving this
     * screen don't have to pass it.
     */
    private data class ActionToMainLanguageFragment(val isSplash: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_myNewTranslateFragment_to_mainLanguageFragment

        /**
         * apply returns the new Bundle itself, so each read gives a fresh Bundle holding only
         * isSplash.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isSplash", isSplash) }
    }

    companion object {
        /** The language screen (IntroLanguageFragment), told whether the app came from its splash. */
        fun actionToMainLanguageFragment(isSplash: Boolean = false): NavDirections =
                ActionToMainLanguageFragment(isSplash)

        /**
         * All three Ints are optional, and one can be overridden by name: type2 = 3 gives {type:1,
         * callingClass:1, type2:3}.
         */
        fun actionMyNewTranslateFragmentToFragmentLanguages(
            type: Int = 1,
            callingClass: Int = 1,
            type2: Int = 2
        ): NavDirections =
                ActionMyNewTranslateFragmentToFragmentLanguages(type, callingClass, type2)

        fun actionMyNewTranslateFragmentToExtentedTextFragment(text: String): NavDirections =
                ActionMyNewTranslateFragmentToExtentedTextFragment(text)

        fun actionMyNewTranslateFragmentToTextFromCameraFragment(text: String): NavDirections =
                ActionMyNewTranslateFragmentToTextFromCameraFragment(text)

        fun actionMyNewTranslateFragmentToTextFromCameraFragment2(extractedText: String):
                NavDirections =
                ActionMyNewTranslateFragmentToTextFromCameraFragment2(extractedText)

        fun actionMyNewTranslateFragmentToDictionaryFragment(text: String): NavDirections =
                ActionMyNewTranslateFragmentToDictionaryFragment(text)

        fun actionMyNewTranslateFragmentToMyTranslatorHomeFragmentback(text: String): NavDirections =
                ActionMyNewTranslateFragmentToMyTranslatorHomeFragmentback(text)

        /**
         * History takes no arguments, so its Bundle is empty and it needs no data class.
         */
        fun actionMyNewTranslateFragmentToMyTranslatorHistoryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_myNewTranslateFragment_to_myTranslatorHistoryFragment)

        fun actionMyNewTranslateFragmentToMyTranslatorHomeFragment2(text: String): NavDirections =
                ActionMyNewTranslateFragmentToMyTranslatorHomeFragment2(text)
    }
}
