/*
 * Prepares the home screen when invoked with an activity. It shows the paste button if the
 * clipboard holds non-blank text, selects the home tab, and dismisses the custom dialog once a
 * network is available. For immediate updates, it resumes an update that is already in progress.
 * The update check is asynchronous, so the flow starts only when the update info arrives.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.getClipboard
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class ClipboardAndUpdateInitializer(
    private val binding: FragmentMyTranslatorHomeBinding,
    private val fragment: MyTranslatorHomeFragment
) : (Activity) -> Unit {

    override fun invoke(it: Activity) {
        setupHome(it)
    }

    private fun setupHome(it: Activity) {
        // Whitespace-only clipboard text leaves the button as it was, because this code only ever
        // makes the button visible and never hides it.
        if (getClipboard(it).toString().trim().isNotEmpty()) {
            binding.pastButton.visibility = View.VISIBLE
        }
        binding.bottomBar.selectedItemId = R.id.navHome

        if (NetworkCheck.isNetworkAvailable(it)) {
            fragment.lifecycleScope.launchWhenResumed {
                MyTranslaterCustomDialog.getInstance(it)?.dismissDialog()
            }
        }

        if (fragment.updateType == AppUpdateType.IMMEDIATE) {
            fragment.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    fragment.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        fragment.updateType,
                        it,
                        123
                    )
                }
            }
        }
    }
}
