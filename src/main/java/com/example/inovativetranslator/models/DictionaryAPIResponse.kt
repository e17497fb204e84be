/*
 * Groups a looked-up word with its phonetics, license, source URLs and one meaning.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class DictionaryAPIResponse(val word:String, val phonetics:List<Phonetic>, val license: License, val sourceUrls:List<String>, val meaning: Meaning)
