/*
 * Moves the fragment from its loading state to its result state.
 */
package com.example.inovativetranslator

import android.view.View

internal suspend fun showTranslationResult(fragment: MyTranslateFragment) {
    // Writes translatedString into the output field, then hides both progress bars and reveals the
    // result area.
    fragment.binding.translatedEditText.setText(fragment.translatedString)
    fragment.binding.progressBar.visibility = View.GONE
    fragment.binding.progressBar1.visibility = View.GONE
    fragment.binding.translatedRL.visibility = View.VISIBLE
    fragment.binding.divider.visibility = View.VISIBLE
}
