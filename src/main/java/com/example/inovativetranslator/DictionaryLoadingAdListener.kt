/*
 * Drives the fragment's shared dialogLoading for the ad SDK's loading listener, and passes 2000 to
 * the SDK base constructor. onShow puts the dialog on the activity's fragment manager, and onClose
 * takes it down again.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class DictionaryLoadingAdListener (private val fragment: MyTranslatorHomeFragment, private val activity: Activity):IKLoadingsAdListener(2000) {
    override fun onClose() {
        // The three steps are guarded separately, so a failure in one step, such as a state or
        // cast exception, does not skip the others.
        kotlin.runCatching {
            fragment.dialogLoading.dismissAllowingStateLoss()
        }
        kotlin.runCatching {
            fragment.dialogLoading.closeDialogNow()
        }
        // This sweeps every SampleDialogLoading still listed by the activity's fragment manager,
        // whether or not it is dialogLoading.
        kotlin.runCatching {
            (activity as FragmentActivity).supportFragmentManager.fragments.forEach { viewFragment ->
                when (viewFragment) {
                    is SampleDialogLoading -> {
                        viewFragment.dismiss()
                    }
                }
            }
        }
    }

    override fun onShow() {
        // The cast needs activity to be a FragmentActivity, and unlike in onClose it is not
        // wrapped in runCatching.
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
