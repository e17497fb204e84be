package com.example.inovativetranslator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener

/**
 * Shows the fragment's loading dialog while an ad loads and removes it on close.
 */
class HomeLoadingAdListener(
    private val fragment: MyTranslatorHomeFragment,
    private val activity: Activity
) : IKLoadingsAdListener(2000) {

    /**
     * Each dismissal path runs in its own try, so one throwing does not stop the others.
     */
    override fun onClose() {
        // Dismiss dialog, ignoring any failure
        try {
            // Try to dismiss the dialog directly
            fragment.dialogLoading.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            // Ignore
        }

        try {
            // Try using the custom dismiss method
            fragment.dialogLoading.closeDialogNow()
        } catch (e: Throwable) {
            // Ignore - safe fallback
        }

        // Also try to dismiss any other SampleDialogLoading instances in the activity
        try {
            // Only the activity's top-level fragments are scanned. SampleDialogLoading instances
            // held in child fragment managers are not reached.
            val fragments = (activity as FragmentActivity).supportFragmentManager.fragments
            for (frag in fragments) {
                if (frag is SampleDialogLoading) {
                    frag.dismiss()
                }
            }
        } catch (e: Throwable) {
            // Ignore - safe fallback
        }
    }

    override fun onShow() {
        fragment.dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
    }
}
