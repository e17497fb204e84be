/*
 * Shows a long toast saying the OCR engine could not start.
 */
package com.example.inovativetranslator

import android.content.Context
import android.widget.Toast

internal fun MyTranslaterCameraFragment.showOcrStartErrorToast(context: Context) {
    Toast.makeText(context, "Error: Could not start OCR engine", Toast.LENGTH_LONG).show()
}
