/*
 * Manages the loading dialog around an ad load for the editor flow. onShow attaches the fragment's
 * dialogLoading to the activity's fragment manager, and onClose removes it. The base listener
 * receives 2000 unchanged.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class EditorLoadingListener (private val fragment: MyTranslatorHomeFragment, private val activity: Activity): IKLoadingsAdListener(2000) {
    override fun onClose() {
        // Three independent runCatching blocks mean that a dialog which was never added, or was
        // already dismissed, cannot stop the remaining cleanup.
        runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        // Catches any SampleDialogLoading left on the activity's fragment manager that the two
        // calls above did not remove.
        runCatching {
            (activity as FragmentActivity).supportFragmentManager.fragments.forEach {
                if (it is SampleDialogLoading) {
                    it.dismiss()
                }
            }
        }

    }

    override fun onShow() {
        // activity must be a FragmentActivity, or the cast throws here, outside any runCatching.
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
