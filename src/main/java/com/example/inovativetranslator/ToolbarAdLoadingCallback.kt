/*
 * Ad loading listener that shows the home fragment's loading dialog on show and takes it down on
 * close; the activity must be a FragmentActivity or the casts throw.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class ToolbarAdLoadingCallback(val fragment: MyTranslatorHomeFragment,val activity: Activity) : IKLoadingsAdListener(2000) {

    override fun onShow() {
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)

    }

    /**
     * Each teardown step sits in its own runCatching so one failing does not skip the rest; the
     * loop also dismisses any SampleDialogLoading still attached.
     */
    override fun onClose() {
        runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()

        }
        runCatching {
            fragment.dialogLoading.closeDialogNow()

        }

        runCatching {
            for (i in (activity as FragmentActivity).supportFragmentManager.fragments) {
                if (i is SampleDialogLoading) {
                    i.dismiss()
                }
            }
        }
    }
}
