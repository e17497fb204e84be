/*
 * Builds NavDirections for each route out of the translate screen. Each companion factory pairs a
 * navigation action id with the arguments that route needs, and those arguments are packed into a
 * new Bundle every time arguments is read. Routes with arguments get a small class whose equality
 * compares only those arguments; routes without any use ActionOnlyNavDirections. A NavController
 * can navigate with the result by reading its actionId and arguments.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.inovativetranslator.Utils.AppConstant

/**
 * The private constructor keeps the outer class from being instantiated, so only the nested
 * classes and the companion factories are used.
 */
class MyTranslateFragmentDirections private constructor() {
    /**
     * Sends text under the "text" key. ActionToMyTranslatorHomeFragment2 uses the same key and
     * differs only in its action id.
     */
    class ActionToMyTranslatorHomeFragment(
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myTranslateFragment_to_myTranslatorHomeFragment

        /**
         * A new Bundle on each read means changes a caller makes to one copy never show up in
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }

        /**
         * The exact ::class check means an instance of any other class is never equal. actionId is
         * fixed for the class, so only the argument is compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionToMyTranslatorHomeFragment

            if (text != other.text) return false

            return true
        }

        /**
         * Returns the text's own hash, which keeps it consistent with equals comparing text alone.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyTranslateFragmentToMyTranslatorHomeFragment(text=$text)"
        }
    }

    /**
     * Carries three ints, each stored under a key with the same name as the property.
     */
    class ActionToFragmentLanguages(
        val type: Int,
        val callingClass: Int,
        val type2: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_myTranslateFragment_to_fragmentLanguages

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("type", this.type)
                result.putInt("callingClass", this.callingClass)
                result.putInt("type2", this.type2)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionToFragmentLanguages

            if (type != other.type) return false
            if (callingClass != other.callingClass) return false
            if (type2 != other.type2) return false

            return true
        }

        /**
         * Combines the fields in the same order equals checks them. With the factory defaults 1,
         * 1, 2, the result goes 1, then 31*1+1 = 32, then 31*32+2 = 994.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + callingClass.hashCode()
            result = 31 * result + type2.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyTranslateFragmentToFragmentLanguages(type=$type, callingClass=$callingClass, type2=$type2)"
        }
    }

    class ActionToMyTranslatorHomeFragment2(
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myTranslateFragment_to_myTranslatorHomeFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionToMyTranslatorHomeFragment2

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyTranslateFragmentToMyTranslatorHomeFragment2(text=$text)"
        }
    }

    /**
     * Uses the "extractedText" key, which is the same key MyTranslateFragmentArgs reads.
     */
    class ActionToTextFromCameraFragment2(
        val extractedText: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myTranslateFragment_to_textFromCameraFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("extractedText", this.extractedText)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionToTextFromCameraFragment2

            if (extractedText != other.extractedText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = extractedText.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyTranslateFragmentToTextFromCameraFragment2(extractedText=$extractedText)"
        }
    }

    /**
     * Being a private data class, its equals, hashCode and toString are generated from text alone.
     * actionId is declared in the body, so it takes no part in them.
     */
    private data class ActionToExtentedTextFragment(val text: String) : NavDirections {
        override val actionId: Int = R.id.action_myTranslateFragment_to_zoomViewFragment

        /**
         * Builds a fresh Bundle each time arguments is read, like the other classes.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("text", text) }
    }

    companion object {
        fun actionMyTranslateFragmentToMyTranslatorHomeFragment(text: String):
                NavDirections = ActionToMyTranslatorHomeFragment(text)

        /**
         * Calling with no arguments yields a Bundle of type=1, callingClass=1 and type2=2.
         */
        fun actionMyTranslateFragmentToFragmentLanguages(
            type: Int = 1,
            callingClass: Int = 1,
            type2: Int = 2
        ): NavDirections = ActionToFragmentLanguages(type, callingClass, type2)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so this route passes nothing.
         */
        fun actionMyTranslateFragmentToMyTranslatorHistoryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_myTranslateFragment_to_myTranslatorHistoryFragment)

        fun actionMyTranslateFragmentToMyTranslatorHomeFragment2(text: String):
                NavDirections = ActionToMyTranslatorHomeFragment2(text)

        fun actionMyTranslateFragmentToTextFromCameraFragment2(extractedText: String):
                NavDirections = ActionToTextFromCameraFragment2(extractedText)

        /** The zoom screen shows the text the caller left in AppConstant.text. */
        fun actionMyTranslateFragmentToZoomViewFragment(): NavDirections =
                ActionToExtentedTextFragment(AppConstant.text)

        /**
         * Takes no arguments, so the destination receives an empty Bundle.
         */
        fun actionMyTranslateFragmentToDefineFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_myTranslateFragment_to_defineFragment)

        /**
         * Also carries no arguments and only selects the splash-screen action id.
         */
        fun actionMyTranslateFragmentToSplashScreenFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_myTranslateFragment_to_splashScreenFragment)
    }
}
