/*
 * Shows a bottom sheet asking for camera permission and hides ads while the sheet is open. Allow
 * launches the fragment's camera permission launcher, and Don't Allow restores ad visibility; both
 * buttons dismiss the sheet. The callback passed to setContentView also restores ad visibility.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity
import android.view.View
import com.example.inovativetranslator.databinding.LayoutCameraPermissionBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet

class CameraPermissionSheet(private val fragment: MyTranslatorHomeFragment) : (Activity) -> Unit {

    override fun invoke(it: Activity) {
        showCameraPermissionSheet(it)
    }

    private fun onDontAllowClicked(fragment: MyTranslatorHomeFragment, it: Activity, view: View) {
        fragment.mViewModel.setAdVisibility(true)
        CustomBottomSheet.getInstance(it)?.dismissDialog()
    }

    private fun onAllowClicked(fragment: MyTranslatorHomeFragment, it: Activity, view: View) {
        fragment.cameraRequestPermissionLauncher.launch(Manifest.permission.CAMERA)
        // On this path ad visibility is not restored here, unlike the Don't Allow path.
        CustomBottomSheet.getInstance(it)?.dismissDialog()
    }

    private fun showCameraPermissionSheet(it: Activity) {
        val sheetBinding = LayoutCameraPermissionBottomSheetBinding.inflate(fragment.layoutInflater)
        fragment.mViewModel.setAdVisibility(false)
        sheetBinding.btnDontAllow.setOnClickListener { view ->
            onDontAllowClicked(fragment, it, view)
        }

        sheetBinding.btnAllow.setOnClickListener { view ->
            onAllowClicked(fragment, it, view)
        }
        CustomBottomSheet.getInstance(it)
            ?.setContentView(sheetBinding.root, false, {
                fragment.mViewModel.setAdVisibility(true)
            })?.showDialog()
    }
}
