/*
 * Shows the fragment's shared loading dialog while the Files entry's interstitial loads and
 * removes it on close.
 */
package com.example.inovativetranslator

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

class TalkLoadingAdListener(
    private val activity: Activity,
    private val fragment: MyTranslatorHomeFragment

    ) : IKLoadingsAdListener(2000) {

    override fun onClose() {

        // Safely manage dialog dismissal
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        // The lambda parameter shadows the fragment field, so these checks apply to each managed
        // fragment.
        fragmentManager?.fragments?.forEach { fragment ->
            if (fragment is SampleDialogLoading) {
                // Only attached dialogs whose state is not yet saved are dismissed, because
                // dismissing after the state has been saved throws.
                if (fragment.isAdded && !fragment.isStateSaved) {
                    fragment.dismiss()
                }
            }
        }

    }

    override fun onShow() {
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)

    }
}
