/*
 * Turns a successful activity result that carries a data URI into a crop request; a cancelled
 * result, a null intent or a null URI does nothing.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.Intent
import com.theartofdev.edmodo.cropper.CropImage

internal class ActivityResultHandler(
    private val resultCode: Int,
    private val intent: Intent?,
    private val fragment: MyTranslaterCameraFragment
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        startCropFromIntent(activity)
    }

    private fun startCropFromIntent(activity: Activity) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val resultUri = intent.data
            if (resultUri != null) {
                // Kept on the fragment; navigateWithRecognizedText later passes it on with the
                // recognized text.
                fragment.url = resultUri.toString()
                CropImage.activity(resultUri)
                    .start(activity, fragment)
            }
        }
    }
}
