/*
 * Pairs a word with a hint; @Keep stops code shrinking from removing it.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class WordModel(
    val word: String,
    val hint: String,
)
