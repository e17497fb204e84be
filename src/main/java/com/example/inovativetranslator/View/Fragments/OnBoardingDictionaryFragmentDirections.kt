/*
 * Builds NavDirections objects for two navigation actions, each holding an action id and the
 * values that travel with it. The companion factories are the only way to create them, because the
 * classes and the outer constructor are private. Each object builds its argument Bundle on demand,
 * and the arguments are packed under the keys "isSplash" and "text". Equality and hashing are
 * based on the arguments only.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import com.example.inovativetranslator.R

/**
 * The private constructor means this class only serves as a namespace for the companion factories.
 */
class OnBoardingDictionaryFragmentDirections private constructor() {
    companion object {
        fun actionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment(isSplash: Boolean, text: String): NavDirections = ActionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment(
            isSplash, text)
        fun actionWelcomeFragmentToMyTranslatorHomeFragment(text: String): NavDirections = ActionWelcomeFragmentToMyTranslatorHomeFragment(text
        )
    }

    private class ActionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment(
        isSplash: Boolean,
        text: String,
    ) : NavDirections {
        /**
         * A fixed action id. The values it carries travel through arguments and are not part of
         * the id.
         */
        public override val actionId: Int = R.id.action_OnBoardingCameraTranslationFragment_to_OnBoardingDictionaryFragment
        public val isSplash: Boolean

        public val text: String

        init {
            this.isSplash = isSplash
            this.text = text
        }

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not affect this
         * object. Its keys must match the argument names the receiving side reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSplash", this.isSplash)
                result.putString("text", this.text)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing runtime classes means objects of the two action types are never equal,
            // even when their text matches.
            if (other == null || this::class.java != other::class.java) {
                return false
            }
            other as ActionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment
            if (this.isSplash != other.isSplash) {
                return false
            }
            if (this.text != other.text) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Combines the two fields with a multiplier of 31. For example, isSplash true and text
            // "a" give 31 * 1 + 97 = 128.
            var result = if (isSplash) 1 else 0
            result = 31 * result + text.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment(isSplash=${this.isSplash}, text=${this.text})"
    }

    private class ActionWelcomeFragmentToMyTranslatorHomeFragment(
        text: String,
    ) : NavDirections {
        /**
         * The same target action id as the one navigateToHome passes directly in the fragment.
         */
        public override val actionId: Int = R.id.action_WelcomeFragment_to_myTranslatorHomeFragment
        public val text: String

        init {
            this.text = text
        }

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || this::class.java != other::class.java) {
                return false
            }
            other as ActionWelcomeFragmentToMyTranslatorHomeFragment
            if (this.text != other.text) {
                return false
            }
            return true
        }

        /**
         * Equal text gives an equal hash, which agrees with equals.
         */
        public override fun hashCode(): Int {
            var result = text.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionWelcomeFragmentToMyTranslatorHomeFragment(text=${this.text})"
    }
}
