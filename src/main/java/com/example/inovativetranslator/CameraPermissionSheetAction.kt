/*
 * Shows a bottom sheet asking for microphone permission and hides ads while the sheet is up. Allow
 * launches the fragment's RECORD_AUDIO permission request. Don't allow turns ad visibility back
 * on. Both buttons close the shared sheet returned by CustomBottomSheet.getInstance.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity

import com.example.inovativetranslator.databinding.LayoutCameraPermissionBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet

class CameraPermissionSheetAction(private val fragment: MyConversationFregment) : (Activity) -> Unit{
    private fun showCameraPermissionSheet(activity: Activity){
        val sheetMicrophoneBinding = LayoutCameraPermissionBottomSheetBinding.inflate(fragment.layoutInflater)
        sheetMicrophoneBinding.btnDontAllow.setOnClickListener {
            fragment.viewModel.setAdVisibility(true)
            CustomBottomSheet.getInstance(activity)?.dismissDialog()
        }

        // Ads are hidden before the sheet shows. In this class, only the Don't allow button turns
        // them back on.
        fragment.viewModel.setAdVisibility(false)

        sheetMicrophoneBinding.btnAllow.setOnClickListener {
            fragment.voiceRequestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            CustomBottomSheet.getInstance(activity)?.dismissDialog()
        }
        CustomBottomSheet.getInstance(activity)!!.setContentView(sheetMicrophoneBinding.root,false)!!.showDialog()
    }

    override fun invoke(activity: Activity) {
        showCameraPermissionSheet(activity)
    }
}
