/*
 * Describes one pronunciation, with its audio, written text, source URL and license.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class Phonetic(
    val audio: String,
    val text: String,
    val sourceUrl: String,
    val license: License
)
