/*
 * Opens the translation screen from the camera screen, passing the recognized text and the saved
 * image path held in fragment.url, then hides the progress bar.
 */
package com.example.inovativetranslator

import android.util.Log
import android.view.View
import androidx.navigation.Navigation

class NavigateToResultCoroutine(
    private val fragment: MyTranslaterCameraFragment,
    private val recognizedText: String?
) {
    operator fun invoke() {
        // Any exception here is swallowed. If it is thrown before the progress bar step, the bar
        // stays visible.
        try {
            Log.d("url__", "onCreateView:234234234   ${fragment.url}")
            // action is null when no text was recognized. Navigation is then skipped, but the
            // progress bar is still hidden.
            val action =
                recognizedText?.let {
                    MyTranslaterCameraFragmentDirections.actionMyTranslaterCameraFragmentToCameraTranslationFragment(
                        recognizedText,
                        fragment.url
                    )
                }
            fragment.binding?.root?.let {
                action?.let { act ->
                    Navigation.findNavController(it).navigate(act)
                }
            }
            fragment.binding?.progressBar1?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
