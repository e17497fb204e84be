/*
 * Shows the fragment's loading dialog when the ad loading starts and removes it on close; 2000L
 * goes to the base listener's constructor.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

internal class LoadingDialogCallback(
    private val fragment: MyTranslaterCameraFragment,
    private val activity: Activity
) : IKLoadingsAdListener(2000L) {

    override fun onClose() {
        // Each removal step has its own runCatching, so an exception in one, such as a dialog that
        // is not attached, still lets the next run.
        kotlin.runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        kotlin.runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        // Any SampleDialogLoading still held by the activity's fragment manager is dismissed as
        // well.
        kotlin.runCatching {
            (activity as FragmentActivity).supportFragmentManager.fragments.forEach {
                if (it is SampleDialogLoading) {
                    it.dismiss()
                }
            }
        }
    }

    override fun onShow() {
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
