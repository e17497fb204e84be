/*
 * Handles the loading dialog the same way as NavigateBackLoadingListener. onShow puts the
 * fragment's dialog on the activity's fragment manager.
 */
package com.example.inovativetranslator.View.Fragments

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class TranslateLoadingListener(private val fragment: NewTranslationFragment, private val activity: Activity) : IKLoadingsAdListener(2000)
{
    /**
     * Closing is tried three ways, each guarded by runCatching so one throwing does not skip the
     * next. The final sweep dismisses every SampleDialogLoading left in the fragment manager.
     */
    override fun onClose() {
        runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        runCatching {
            val frag = (activity as FragmentActivity).supportFragmentManager.fragments
            for (f in frag) {
                if (f is SampleDialogLoading) {
                    f.dismiss()
                }
            }
        }
    }
    override fun onShow() {
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
