/*
 * Drives the fragment's loading dialog around an ad: onShow displays it and onClose tears it down.
 * The value 2000 goes to the IKLoadingsAdListener constructor.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class LoadingAdDialogListener(private val fragment: MyConversationFregment, private val activity: Activity): IKLoadingsAdListener(
    2000) {
    override fun onClose() {
        // Each teardown step runs in its own runCatching, so an exception in one step does not
        // skip the rest.
        runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        // A final sweep dismisses every SampleDialogLoading still attached to the activity, not
        // only dialogLoading.
        runCatching {
            (activity as FragmentActivity).supportFragmentManager.fragments.forEach { item ->
                if (item is SampleDialogLoading) {
                    item.dismiss()
                }
            }
        }
    }

    override fun onShow() {
        // The cast throws ClassCastException if the activity is not a FragmentActivity.
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
