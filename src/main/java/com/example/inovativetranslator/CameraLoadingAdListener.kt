/*
 * Shows the fragment's shared loading dialog while the camera interstitial loads and removes it on
 * close, working through the activity's support fragment manager.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class CameraLoadingAdListener(
    private val fragment: MyTranslatorHomeFragment,
    private val activity: Activity
) : IKLoadingsAdListener(2000) {

    override fun onClose() {
        // Each step is attempted on its own so one failure does not skip the others
        runCatching { fragment.dialogLoading.dismissAllowingStateLoss() }
        runCatching { fragment.dialogLoading.closeDialogNow() }
        // Sweeps every SampleDialogLoading attached to the activity's fragment manager, including
        // ones not held in fragment.dialogLoading. A failed FragmentActivity cast here is
        // swallowed by runCatching.
        runCatching {
            (activity as FragmentActivity).supportFragmentManager
                .fragments
                .forEach { frag ->
                    if (frag is SampleDialogLoading) {
                        frag.dismiss()
                    }
                }
        }

    }

    override fun onShow() {
        // Unlike the casts in onClose, this one is unguarded and throws if the activity is not a
        // FragmentActivity.
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)

    }
}
