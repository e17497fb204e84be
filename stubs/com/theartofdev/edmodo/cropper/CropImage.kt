// Stand-in for CropImage of the theartofdev (edmodo) Android Image Cropper, which no registry serves: only the
// members the app calls, handing on to its served successor com.vanniktech:android-image-cropper (com.canhub.cropper).
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE

    /** The crop screen for the image at [uri]. */
    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /** The crop screen's result carried by its result intent, or null when there is none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? {
        @Suppress("DEPRECATION")
        val result = data?.getParcelableExtra<com.canhub.cropper.CropImage.ActivityResult>(
            com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT
        ) ?: return null
        return ActivityResult(result.uriContent, result.error)
    }

    class ActivityBuilder(private val source: Uri?) {
        /** Opens the crop screen; its result comes to the fragment's onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        fun start(context: Context, fragment: Fragment) {
            val intent = CropImageContract().createIntent(context, CropImageContractOptions(source, CropImageOptions()))
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /** The cropped image's URI, or the error that stopped cropping. */
    class ActivityResult(val uri: Uri?, val error: Exception?)
}
