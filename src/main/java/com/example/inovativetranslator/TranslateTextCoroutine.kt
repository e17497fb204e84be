/*
 * At call time, reads the code and name of the fragment's current input and output languages and
 * passes them to the fragment's translate method, in the order from-code, to-code, from-name,
 * to-name.
 */
package com.example.inovativetranslator

class TranslateTextCoroutine(private val fragment: MyTranslateFragment) {
    suspend fun translateText() {
        val languageFromCode = fragment.inputLanguage.countryCode
        val languageToCode = fragment.outputLanguage.countryCode
        val languageFromName = fragment.inputLanguage.countryName
        val languageToName = fragment.outputLanguage.countryName
        fragment.translate(languageFromCode, languageToCode, languageFromName, languageToName)
    }
}
