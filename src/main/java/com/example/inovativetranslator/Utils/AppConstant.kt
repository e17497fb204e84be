/*
 * Holds in-memory state shared across screens (text being translated, its result, a dialog flag
 * and a nullable favuorite value) and a fixed table from language codes to display names; the vars
 * are not persisted and reset when the process restarts.
 */
package com.example.inovativetranslator.Utils

object AppConstant {
    var textToTranslate:String = ""
    var text:String = ""
    var translatedText:String = ""
    var isDialogShowed:Boolean = false
    var favuorite:Int? = null
    /**
     * Keys mix bare language codes and language_REGION codes; pt_PT and pt_BR share the value
     * "Portuguese", so a lookup from name back to code is not one-to-one.
     */
    val map: Map<String, String> = mapOf(
        "de" to "German",
        "zh_CN" to "Chinese",
        "ar_SA" to "Arabic ",
        "fr_FR" to "French ",
        "es_ES" to "Spanish ",
        "pt_PT" to "Portuguese",
        "pt_BR" to "Portuguese",
        "en_US" to "English (United States)",
        "ja" to "Japanese",
        "it" to "Italian",
        "ru" to "Russian",
        "zh_TW" to "Chinese (T)",
        "tr" to "Turkish",
        "th" to "Thai",
        "pl" to "Polish",
        "sv" to "Swedish",
        "id" to "Indonesian",
        "ro" to "Romanian",
        "nl" to "Dutch",
        "fr_CA" to "French (Canada)",
        "en_AU" to "English (Australia)",
        "es_US" to "Spanish (United States)",
        "en_UK" to "English (United Kingdom)",
        "es_MX" to "Spanish (Mexico)",
        "ar_EG" to "Arabic (Egypt)",
        "ar_AE" to "Arabic (U.A.E.)"
    )
}
