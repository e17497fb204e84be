package io.tormera.sdk

import androidx.compose.ui.graphics.ImageBitmap

/** An image asked for by URL, or why it could not be had. */
class AdResult(val url: String, val result: Result<ImageBitmap>) {
    fun getOrNull() = result.getOrNull()
}
