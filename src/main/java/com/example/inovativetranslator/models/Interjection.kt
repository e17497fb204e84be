/*
 * Same shape as Definition, plus an example string for the entry.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class Interjection(val definition:String, val synonyms:List<String>, val antonyms:List<String>, val example:String)
