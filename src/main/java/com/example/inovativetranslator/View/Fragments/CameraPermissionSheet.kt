/*
 * Shows a bottom sheet asking for the audio-recording permission, run as an (Activity) -> Unit
 * callback. Opening it hides the fragment's ads. Don't Allow shows the ads again and closes the
 * sheet. Allow launches the fragment's permission launcher and closes the sheet. The fragment
 * supplies the inflater, view model and launcher.
 */
package com.example.inovativetranslator.View.Fragments

import android.Manifest
import android.app.Activity
import android.view.View
import com.example.inovativetranslator.databinding.LayoutCameraPermissionBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet

class CameraPermissionSheet(private val fragment: NewTranslationFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        showPermissionSheet(activity)
    }
    private fun showPermissionSheet(activity: Activity) {
        val binding = LayoutCameraPermissionBottomSheetBinding.inflate(fragment.layoutInflater)
        binding.btnDontAllow.setOnClickListener { onDontAllowClick(fragment,activity, it) }
        fragment.configViewModel.setAdVisibility(false)
        binding.btnAllow.setOnClickListener { onAllowClick(fragment, activity, it) }
        // The !! calls throw if no sheet instance or content is returned. The click handlers use
        // ?. instead and skip dismissal on null.
        CustomBottomSheet.getInstance(activity)!!
            .setContentView(binding.root, false)!!.showDialog()
    }
    companion object {
        private fun onDontAllowClick(
            fragment: NewTranslationFragment,
            activity: Activity,
            view: View
        ) {
            fragment.configViewModel.setAdVisibility(true)
            CustomBottomSheet.getInstance(activity)?.dismissDialog()
        }

        private fun onAllowClick(
            fragment: NewTranslationFragment,
            activity: Activity,
            view: View
        ) {
            fragment.voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            CustomBottomSheet.getInstance(activity)?.dismissDialog()
        }
    }
}
