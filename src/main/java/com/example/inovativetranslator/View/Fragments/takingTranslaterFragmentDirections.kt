/*
 * Defines the typed navigation action from the takingTranslater screen to the languages screen. It
 * carries three integers, which its arguments getter writes into a new Bundle under keys named
 * after them. The companion factory uses 1, 1 and 2 for type, callingClass and type2 when a caller
 * leaves them out.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class takingTranslaterFragmentDirections private constructor() {
  data class ActionTakingTranslaterFragmentToFragmentLanguages(
    val type: Int,
    val callingClass: Int,
    val type2: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_takingTranslaterFragment_to_fragmentLanguages

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putInt("callingClass", this.callingClass)
        result.putInt("type2", this.type2)
        return result
      }
  }

  companion object {
    fun actionTakingTranslaterFragmentToFragmentLanguages(
      type: Int = 1,
      callingClass: Int = 1,
      type2: Int = 2
    ): NavDirections =
        ActionTakingTranslaterFragmentToFragmentLanguages(type, callingClass, type2)
  }
}
