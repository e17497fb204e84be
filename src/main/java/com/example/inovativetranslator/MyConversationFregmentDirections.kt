/*
 * Builds navigation directions for the three actions that leave the conversation screen. Callers
 * use the companion factories. Each result holds the action id and, where the action takes
 * arguments, a bundle of them.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the way to get directions.
 */
class MyConversationFregmentDirections private constructor() {
    /**
     * As a data class, two instances with equal type, callingClass and type2 compare equal.
     */
    data class ActionMyConversationFregmentToFragmentLanguages(
        val type: Int,
        val callingClass: Int,
        val type2: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_myConversationFregment_to_fragmentLanguages

        /**
         * A new Bundle is built on every read, so editing one returned bundle does not change
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("type", this.type)
                result.putInt("callingClass", this.callingClass)
                result.putInt("type2", this.type2)
                return result
            }
    }

    data class ActionMyConversationFregmentToMyTranslatorHomeFragment(
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myConversationFregment_to_myTranslatorHomeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }

    companion object {
        /**
         * This action carries no arguments, so ActionOnlyNavDirections gives an empty bundle.
         */
        fun actionMyConversationFregmentToTakingTranslaterFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_myConversationFregment_to_takingTranslaterFragment)

        /**
         * Called with no arguments, this gives type 1, callingClass 1 and type2 2.
         */
        fun actionMyConversationFregmentToFragmentLanguages(
            type: Int = 1,
            callingClass: Int = 1,
            type2: Int = 2
        ): NavDirections = ActionMyConversationFregmentToFragmentLanguages(type, callingClass,
                type2)

        fun actionMyConversationFregmentToMyTranslatorHomeFragment(text: String): NavDirections =
                ActionMyConversationFregmentToMyTranslatorHomeFragment(text)
    }
}
