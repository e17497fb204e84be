/*
 * Takes the fragment's input and output language codes and names as they are when called and
 * forwards them to translate, source values first and target values second.
 */
package com.example.inovativetranslator

class TranslateTextCoroutineAlt(private val fragment: MyTranslateFragment) {
    suspend fun translateText() {
        val languageFromCode = fragment.inputLanguage.countryCode
        val languageToCode = fragment.outputLanguage.countryCode
        val languageFromName = fragment.inputLanguage.countryName
        val languageToName = fragment.outputLanguage.countryName
        fragment.translate(languageFromCode, languageToCode, languageFromName, languageToName)
    }
}
