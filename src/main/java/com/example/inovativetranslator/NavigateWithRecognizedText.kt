/*
 * Opens the camera translation screen with the recognized text and the image URI held in url, then
 * hides the progress bar; an exception skips the remaining steps.
 */
package com.example.inovativetranslator

import android.util.Log
import android.view.View
import androidx.navigation.Navigation

internal fun MyTranslaterCameraFragment.navigateWithRecognizedText(recognizedText: String) {
    try {
        Log.d("url__", "onCreateView:234234234   $url")
        val action = MyTranslaterCameraFragmentDirections.actionMyTranslaterCameraFragmentToCameraTranslationFragment(recognizedText, url)
        binding?.root?.let { Navigation.findNavController(it).navigate(action) }
        binding?.progressBar1?.visibility = View.GONE
    } catch (e: Exception) {
    }
}
