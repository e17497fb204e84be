/*
 * Builds the navigation action from the translator section to the phrases list, carrying an
 * integer category in its argument Bundle.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.navigation.NavDirections

class MyTranslaterSectionDirections private constructor() {
  private data class ActionMyTranslaterSectionToMyPhrasesListFragment(
    public val category: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myTranslaterSection_to_myPhrasesListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("category", this.category)
        return result
      }
  }

  public companion object {
    /**
     * Omitting category passes 100, so the destination receives 100 under the key "category".
     */
    public fun actionMyTranslaterSectionToMyPhrasesListFragment(category: Int = 100): NavDirections =
        ActionMyTranslaterSectionToMyPhrasesListFragment(category)
  }
}
