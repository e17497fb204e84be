/*
 * Handles a photo captured by the camera view. It sends a screen-active tracking event, decodes
 * the picture bytes into a bitmap for the crop view and switches the layout to the crop state. It
 * then saves the bytes to a file whose path becomes fragment.url and loads the bottom native ad.
 */
package com.example.inovativetranslator

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

class PictureTakenListener(private val fragment: MyTranslaterCameraFragment, private val activity: Activity) : CameraListener() {
    @SuppressLint("SuspiciousIndentation", "WrongThread")
    override fun onPictureTaken(result: PictureResult) {
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "camera_edit"
        )
        val filePath: ByteArray = result.data
        // decodeByteArray returns null when the bytes cannot be decoded.
        val bitmap = BitmapFactory.decodeByteArray(filePath, 0, filePath.size)
        fragment.binding?.apply {
            // AdsVisibilityLambda checks the crop parent's visibility to pick the bottom slot
            // instead of the top banner.
            cropViewParent.visibility = View.VISIBLE
            adsViewBanner.visibility = View.GONE
            translateImageBtn.visibility = View.VISIBLE
            cropImageView.showProgressBar = true
            cropImageView.setImageBitmap(bitmap)
        }
        // NavigateToResultCoroutine later passes this path on to the translation screen.
        fragment.url = fragment.saveImageToFile(filePath, activity)!!
        fragment.loadBottomNative()
    }
}
