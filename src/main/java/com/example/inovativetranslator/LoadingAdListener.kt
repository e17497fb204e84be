/*
 * Ties an ad loading phase to the fragment's loading dialog: onShow opens the dialog and onClose
 * tears it down.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

internal class LoadingAdListener(
    private val fragment: MyTranslateFragment,
    private val activity: Activity
) : IKLoadingsAdListener(2000L) {
    /**
     * Each of the three dismissal attempts sits in its own runCatching, so a failure in one, such
     * as a dialog already gone, still lets the next run; the last sweeps every SampleDialogLoading
     * still in the activity's fragment manager.
     */
    override fun onClose() {
        kotlin.runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        kotlin.runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        kotlin.runCatching {
            val fragmentManager = (activity as FragmentActivity).supportFragmentManager
            fragmentManager.fragments.forEach {
                if (it is SampleDialogLoading) {
                    it.dismiss()
                }
            }
        }

    }

    override fun onShow() {
        // The cast throws if the activity is not a FragmentActivity.
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
