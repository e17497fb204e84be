/*
 * A license entry holding a name and a URL; @Keep preserves the class under shrinking.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class License(
    val name: String,
    val url: String
)
