/*
 * Runs text recognition on a captured bitmap in the caller's coroutine context, then moves to the
 * main thread to open the result screen.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageTranslateCoroutine(
    private val bitmap: Bitmap?,
    private val fragment: MyTranslaterCameraFragment,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // A null bitmap skips recognition and passes null text, so NavigateToResultCoroutine does
        // not navigate.
        val recognizedText = bitmap?.let {
            fragment.getTextFromBitmap(bitmap, activity)
        }
        // Navigation and view changes must run on the main thread.
        withContext(Dispatchers.Main) {
            NavigateToResultCoroutine(fragment, recognizedText).invoke()
        }
    }
}
