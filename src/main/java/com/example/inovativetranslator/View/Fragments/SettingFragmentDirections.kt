/*
 * Supplies NavDirections without arguments for the settings screen's two actions, to the language
 * screen and to history. Each one wraps only an action id in ActionOnlyNavDirections.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.inovativetranslator.R

class SettingFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingFragmentToDefualtFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_defualtFragment)

    public fun actionSettingFragmentToMyTranslatorHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_myTranslatorHistoryFragment)
  }
}
