/*
 * Groups a word's definitions by part of speech into noun, verb and interjection lists.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class Meaning(
    val noun: List<Definition>,
    val verb: List<Definition>,
    val interjection: List<Interjection>
)
