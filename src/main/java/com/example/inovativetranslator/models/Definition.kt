/*
 * Holds one definition text with its lists of synonyms and antonyms.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class Definition(val definition:String, val synonyms:List<String>, val antonyms:List<String>,)
