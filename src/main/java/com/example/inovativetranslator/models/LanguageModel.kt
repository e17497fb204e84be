/*
 * Holds one language option: its name, code, flag as an Int, and a mutable selection flag.
 */
package com.example.inovativetranslator.models

data class LanguageModel(
    val countryName: String,
    val countryCode: String,
    val countryFlag: Int,
    var isSelected: Boolean
)
