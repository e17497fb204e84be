/*
 * Immutable pairing of a drawable image with a category label.
 */
package com.example.inovativetranslator.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class prasebook_item(
    val imageDrawable: Drawable
, val category: String

)
