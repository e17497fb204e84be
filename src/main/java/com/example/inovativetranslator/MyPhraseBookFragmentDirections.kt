/*
 * Builds the navigation actions that lead away from the phrase book screen. Each action pairs a
 * fixed action ID from R with one integer argument, which is packed into a Bundle under its own
 * key. Callers get instances from the companion factory functions and pass them to navigation.
 * Equality and hashing depend only on that integer.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.NavDirections

class MyPhraseBookFragmentDirections private constructor() {
  companion object {
    /**
     * If the argument is omitted it defaults to 1, so the arguments Bundle then holds "type" set
     * to 1.
     */
    fun actionMyPhraseBookFragmentToPharaseSupportLanguageFragment(type: Int = 1): NavDirections =
        ActionMyPhraseBookFragmentToPharaseSupportLanguageFragment(type)

    fun actionMyPhraseBookFragmentToMyTranslaterSection(secttionId: Int = 1): NavDirections =
        ActionMyPhraseBookFragmentToMyTranslaterSection(secttionId)
  }

  class ActionMyPhraseBookFragmentToPharaseSupportLanguageFragment(
    public val type: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myPhraseBookFragment_to_pharaseSupportLanguageFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle does not affect the
        // action or any later read.
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact runtime classes, rather than using an is-check, means an instance of a
      // subclass never equals an instance of this class.
      if (other == null || other::class != this::class) return false

      other as ActionMyPhraseBookFragmentToPharaseSupportLanguageFragment

      if (type != other.type) return false

      return true
    }

    public override fun hashCode(): Int {
      return type.hashCode()
    }

    public override fun toString(): String {
      return "ActionMyPhraseBookFragmentToPharaseSupportLanguageFragment(type=$type)"
    }
  }

  class ActionMyPhraseBookFragmentToMyTranslaterSection(
    public val secttionId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myPhraseBookFragment_to_myTranslaterSection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key "secttion_id" is not the same as the property name, so the destination
        // must read this exact key.
        result.putInt("secttion_id", this.secttionId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionMyPhraseBookFragmentToMyTranslaterSection

      if (secttionId != other.secttionId) return false

      return true
    }

    public override fun hashCode(): Int {
      return secttionId.hashCode()
    }

    public override fun toString(): String {
      return "ActionMyPhraseBookFragmentToMyTranslaterSection(secttionId=$secttionId)"
    }
  }
}
