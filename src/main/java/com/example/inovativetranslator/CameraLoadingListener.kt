/*
 * Shows and removes a loading dialog while an ad loads for the camera flow. onShow adds the
 * fragment's dialogLoading to the activity's fragment manager, and onClose tears it down. 2000 is
 * passed to the listener base unchanged.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class CameraLoadingListener (private val fragment: MyTranslatorHomeFragment, private val activity: Activity): IKLoadingsAdListener(2000) {
    override fun onClose() {
        // Each teardown step has its own runCatching, so a failure in one step still lets the
        // later steps run.
        runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        // The final sweep dismisses every SampleDialogLoading still attached to the activity,
        // including ones other than fragment.dialogLoading. A failed cast is swallowed here.
        runCatching {
            (activity as FragmentActivity).supportFragmentManager.fragments.forEach {
                if (it is SampleDialogLoading) {
                    it.dismiss()
                }
            }
        }

    }

    override fun onShow() {
        // Throws ClassCastException if activity is not a FragmentActivity; this call is not
        // wrapped.
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
