/*
 * Shows a bottom sheet asking for the microphone permission and turns ads off while it is open.
 * Don't allow turns ads back on and closes the sheet; Allow launches the fragment's RECORD_AUDIO
 * request and closes the sheet without turning ads on here.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity

import com.example.inovativetranslator.databinding.LayoutCameraPermissionBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet

class HomeCameraPermissionSheetAction(private val fragment: MyTranslatorHomeFragment) :
    (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        showCameraPermissionSheet(activity)
    }

    private fun showCameraPermissionSheet(activity: Activity) {
        val bottomSheetBinding = LayoutCameraPermissionBottomSheetBinding.inflate(
            fragment.layoutInflater
        )

        bottomSheetBinding.btnDontAllow.setOnClickListener {
            fragment.mViewModel.setAdVisibility(true)
            CustomBottomSheet.getInstance(activity)?.dismissDialog()
        }

        // Runs before the sheet is shown, so the ad flag goes false as soon as this action is
        // invoked, not when a button is pressed.
        fragment.mViewModel.setAdVisibility(false)
        bottomSheetBinding.btnAllow.setOnClickListener {
            fragment.voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            CustomBottomSheet.getInstance(activity)?.dismissDialog()
        }

        CustomBottomSheet.getInstance(activity)!!.setContentView(
            bottomSheetBinding.root,
            false
        )!!.showDialog()
    }
}
