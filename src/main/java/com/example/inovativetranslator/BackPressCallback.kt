/*
 * Handles the back press on the home screen in one of two ways: it navigates straight to the
 * thank-you screen, or it first shows an interstitial ad through fragment.interAd and navigates
 * once the ad has been shown. mViewModel.shouldInterAvoid() decides which path runs, and both
 * paths call mViewModel.interShow() before navigating. The callback is created enabled, so it
 * intercepts every back press while it is registered. A loading dialog owned by the fragment is
 * shown while the ad loads and is torn down when loading ends.
 */
package com.example.inovativetranslator

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class BackPressCallback(private val fragment: MyTranslatorHomeFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.mViewModel.shouldInterAvoid()) {
            fragment.mViewModel.interShow()
            // Navigation only happens while the home destination is current, because navigating an
            // action that does not start from the current destination throws.
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController()
                    .navigate(R.id.action_myTranslatorHomeFragment_to_thankYouFragment)
            }
        } else {
            fragment.interAd.showAd(fragment.activity, "home_to_translate_text",object :
                IKShowAdListener {

                override fun onAdsShowed() {
                    super.onAdsShowed()
                    fragment.mViewModel.interShow()
                    // Waits until the fragment is resumed and repeats the destination check at
                    // that point.
                    fragment.lifecycleScope.launchWhenResumed {
                        if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                            fragment.findNavController()
                                .navigate(R.id.action_myTranslatorHomeFragment_to_thankYouFragment)
                        }
                    }
                }

                override fun onAdsShowFail(error: IKAdError) {
                    // When the ad cannot be shown, the fragment's dialog appears and this path
                    // does not navigate.
                    fragment.showDialog()
                }

                override fun onAdsDismiss() {
                }

                override fun onAdsShowTimeout() {
                    super.onAdsShowTimeout()
                }
            }, object : IKLoadingsAdListener(2000L) {
                override fun onShow() {
                    // Throws if the fragment is no longer attached to an activity.
                    fragment.dialogLoading.show(fragment.activity!!.supportFragmentManager)
                }

                override fun onClose() {
                    // Each teardown step runs in its own runCatching, so a failure in one step
                    // does not skip the rest.
                    kotlin.runCatching {
                        fragment.dialogLoading.dismissAllowingStateLoss()
                    }
                    kotlin.runCatching {
                        fragment.dialogLoading.closeDialogNow()
                    }
                    kotlin.runCatching {
                        // Also dismisses any other SampleDialogLoading still attached to the
                        // activity's fragment manager.
                        fragment.activity!!.supportFragmentManager.fragments.forEach {
                            if (it is SampleDialogLoading) {
                                it.dismiss()
                            }
                        }
                    }
                }
            })
        }

    }
}
