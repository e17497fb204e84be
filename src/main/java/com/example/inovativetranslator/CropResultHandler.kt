/*
 * Handles the crop screen's result: a cropped image URI is loaded as a bitmap, and
 * recognizeBitmapTextTask then reads its text on an IO coroutine and navigates with it. Without a
 * URI, a toast appears only for the crop error code.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CropResultHandler(
    private val result: CropImage.ActivityResult?,
    private val fragment: MyTranslaterCameraFragment,
    private val resultCode: Int
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        processCroppedImage(activity)
    }

    private fun processCroppedImage(activity: Activity) {
        if (result != null && result.uri != null) {
            val resultUri = result.uri
            val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, resultUri)
            // The view lifecycle scope cancels the recognition if the view is destroyed before it
            // finishes.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                fragment.recognizeBitmapTextTask(bitmap, activity)
            }
        } else {
            // The crop error is read and shown to the user
            val error = if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result?.error
            } else {
                null
            }
            if (error != null) {
                Toast.makeText(activity, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
