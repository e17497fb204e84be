/*
 * Reads code and name from the fragment's inputLanguage and outputLanguage at each call and hands
 * all four values to the fragment's translate method, codes before names.
 */
package com.example.inovativetranslator

class TranslateTextCoroutineSecond(private val fragment: MyTranslateFragment) {
    suspend fun translateText() {
        val languageFromCode = fragment.inputLanguage.countryCode
        val languageToCode = fragment.outputLanguage.countryCode
        val languageFromName = fragment.inputLanguage.countryName
        val languageToName = fragment.outputLanguage.countryName
        fragment.translate(languageFromCode, languageToCode, languageFromName, languageToName)
    }
}
