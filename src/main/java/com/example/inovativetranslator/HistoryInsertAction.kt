/*
 * Saves the current source text, its translation and the language pair as one history row through
 * the fragment's view model.
 */
package com.example.inovativetranslator

import android.app.Activity

import com.example.inovativetranslator.models.MyTranslatorHistory

internal class HistoryInsertAction(
    private val fragment: MyTranslateFragment,
    private val sourceLang: String,
    private val targetLang: String
) {
    fun insertHistory(activity: Activity) {
        // The translatedString!! throws if no translation has been stored yet, so this must run
        // only after a translation has finished.
        fragment.mViewModel.insertHistory(
            MyTranslatorHistory(
                0,
                fragment.binding.translateFromET.text.toString(),
                fragment.translatedString!!,
                sourceLang,
                targetLang,
                false
            )
        )
    }
}
