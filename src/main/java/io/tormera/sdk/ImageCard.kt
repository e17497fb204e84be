/*
 * Immutable state for one image card, where the bitmap may be null.
 */
package io.tormera.sdk

import androidx.compose.ui.graphics.ImageBitmap

class ImageCard(
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val text: String,
    val bitmap: ImageBitmap?,
    val index: Int
)
