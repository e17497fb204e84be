/*
 * Runs getTextFromBitmap on the caller's dispatcher (IO when called from CropResultHandler), then
 * switches to Main because navigation and view changes need the main thread.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyTranslaterCameraFragment.recognizeBitmapTextTask(bitmap: Bitmap, activity: Activity) {
    val recognizedText = getTextFromBitmap(bitmap, activity)
    withContext(Dispatchers.Main) {
        navigateWithRecognizedText(recognizedText)
    }
}
