/*
 * Shows the fragment's loading dialog while an interstitial is prepared and removes it afterwards;
 * activity must be a FragmentActivity or both casts throw.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity

import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

// Handles loading states for interstitial ads
class InterAdLoadingCallback(
    private val activity: Activity,
    private val fragment: MyTranslatorHomeFragment
) : IKLoadingsAdListener(2000) {
    override fun onShow() {
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }

    override fun onClose() {
        (activity as FragmentActivity).supportFragmentManager.fragments?.forEach {
            // Dismissing after state is saved would throw, so those dialogs are left; every
            // SampleDialogLoading found is closed, not only the fragment's own.
            if (it is SampleDialogLoading && it.isAdded && !it.isStateSaved) {
                it.dismiss()
            }
        }
    }
}
