/*
 * Builds the navigation requests that leave the home screen. Each nested data class pairs a fixed
 * action id with the values it carries, and its arguments getter packs those values into a Bundle
 * under string keys. The companion functions are the entry points. Actions that carry no values
 * return ActionOnlyNavDirections holding only the id, and the others construct the matching data
 * class with their parameters unchanged. The key strings must match the names the receiving screen
 * reads back, so renaming a key on one side alone leaves that argument missing at the destination.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The constructor is private, so the class is never instantiated and serves only to group its
 * nested types and companion functions.
 */
class MyTranslatorHomeFragmentDirections private constructor() {
  data class ActionMyTranslatorHomeFragmentToDictionaryFragment(
    public val text: String
  ) : NavDirections {
    /**
     * actionId is declared in the class body rather than the constructor, so data-class equality
     * and hashCode compare only text.
     */
    public override val actionId: Int = R.id.action_myTranslatorHomeFragment_to_dictionaryFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so edits made to one returned bundle
        // do not show up in the next read.
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  /**
   * When a caller omits a value, type and callingClass default to 1 and type2 defaults to 2. The
   * companion function repeats these defaults, so both ways of building the class agree.
   */
  data class ActionMyTranslatorHomeFragmentToFragmentLanguages(
    public val type: Int = 1,
    public val callingClass: Int = 1,
    public val type2: Int = 2
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myTranslatorHomeFragment_to_fragmentLanguages

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // All three ints are always written, defaults included. For example, passing only type = 3
        // yields a bundle with type=3, callingClass=1 and type2=2.
        result.putInt("type", this.type)
        result.putInt("callingClass", this.callingClass)
        result.putInt("type2", this.type2)
        return result
      }
  }

  /**
   * If the caller omits extractedText, it defaults to the literal string "extractedText", which is
   * also its key name, so the receiver gets that word as the value.
   */
  data class ActionMyTranslatorHomeFragmentToMyNewTranslateFragment(
    public val text: String,
    public val extractedText: String = "extractedText"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myTranslatorHomeFragment_to_myNewTranslateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are put every time, whether the value is a default or was passed in.
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
      }
  }

  data class ActionMyTranslatorHomeFragmentToMyTranslateFragment(
    public val text: String,
    public val extractedText: String = "extractedText"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myTranslatorHomeFragment_to_myTranslateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("extractedText", this.extractedText)
        result.putString("text", this.text)
        return result
      }
  }

  data class ActionMyTranslatorHomeFragmentToMyTranslaterCameraFragment(
    public val text: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  /**
   * The shape and key match the previous class, but the action id differs, so the destination
   * depends on which class is chosen and not on the arguments.
   */
  data class ActionMyTranslatorHomeFragmentToMyTranslaterCameraFragment2(
    public val text: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("text", this.text)
        return result
      }
  }

  /**
   * Only extractedText is carried here. No text key is written, so a receiver that reads text gets
   * nothing from this action.
   */
  data class ActionMyTranslatorHomeFragmentToTextFromCameraFragment(
    public val extractedText: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myTranslatorHomeFragment_to_textFromCameraFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("extractedText", this.extractedText)
        return result
      }
  }

  public companion object {
    /**
     * Actions without values use ActionOnlyNavDirections, whose arguments bundle is empty.
     */
    public fun actionMyTranslatorHomeFragmentToWordGameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_wordGameFragment)

    public fun actionMyTranslatorHomeFragmentToDictionaryFragment(text: String): NavDirections =
        ActionMyTranslatorHomeFragmentToDictionaryFragment(text)

    public fun actionMyTranslatorHomeFragmentToDocumetTranslaterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_documetTranslaterFragment)

    public fun actionMyTranslatorHomeFragmentToTakingTranslaterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_takingTranslaterFragment)

    public fun
        actionMyTranslatorHomeFragmentToMyTranslatorHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_myTranslatorHistoryFragment)

    public fun actionMyTranslatorHomeFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_settingFragment)

    public fun actionMyTranslatorHomeFragmentToMyConversationFregment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_myConversationFregment)

    public fun actionMyTranslatorHomeFragmentToMyPhraseBookFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_myPhraseBookFragment)

    public fun actionMyTranslatorHomeFragmentToThankYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_thankYouFragment)

    public fun actionMyTranslatorHomeFragmentToDefualtFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myTranslatorHomeFragment_to_defualtFragment)

    /**
     * The defaults mirror the data class, so calling this with no arguments produces type=1,
     * callingClass=1 and type2=2.
     */
    public fun actionMyTranslatorHomeFragmentToFragmentLanguages(
      type: Int = 1,
      callingClass: Int = 1,
      type2: Int = 2
    ): NavDirections = ActionMyTranslatorHomeFragmentToFragmentLanguages(type, callingClass, type2)

    public
        /**
         * The default for extractedText is the same literal as in the data class, so omitting it
         * here has the same effect as omitting it there.
         */
        fun actionMyTranslatorHomeFragmentToMyNewTranslateFragment(text: String, extractedText: String =
        "extractedText"):
        NavDirections = ActionMyTranslatorHomeFragmentToMyNewTranslateFragment(text, extractedText)

    public fun actionMyTranslatorHomeFragmentToMyTranslateFragment(text: String, extractedText: String
    = "extractedText"): NavDirections = ActionMyTranslatorHomeFragmentToMyTranslateFragment(text,
        extractedText)

    public fun
        actionMyTranslatorHomeFragmentToMyTranslaterCameraFragment(text: String): NavDirections =
        ActionMyTranslatorHomeFragmentToMyTranslaterCameraFragment(text)

    public fun
        actionMyTranslatorHomeFragmentToMyTranslaterCameraFragment2(text: String): NavDirections =
        ActionMyTranslatorHomeFragmentToMyTranslaterCameraFragment2(text)

    public fun actionMyTranslatorHomeFragmentToTextFromCameraFragment(extractedText: String):
        NavDirections = ActionMyTranslatorHomeFragmentToTextFromCameraFragment(extractedText)
  }
}
