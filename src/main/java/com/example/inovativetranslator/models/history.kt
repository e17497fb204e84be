package com.example.inovativetranslator.models

/** A new history row (id 0, so Room assigns one) under the names the translate screen uses. */
fun history(
    inputText: String,
    outputtext: String,
    inputLanguage: String,
    outputLanguage: String,
    isfavourite: Boolean
) = MyTranslatorHistory(0, inputText, outputtext, inputLanguage, outputLanguage, isfavourite)
