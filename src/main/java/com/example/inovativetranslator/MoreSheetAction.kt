/*
 * Builds and shows the home screen's "more" bottom sheet and wires its four entries. Opening the
 * sheet turns ad visibility off, and the sheet receives a HomeTabSelectAction bound to the home
 * binding. Every entry first dismisses the sheet. Voice and word game then navigate directly while
 * home is still the current destination. Camera and files may first go through the fragment's
 * interstitial, whose listeners do the navigation afterwards.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.example.inovativetranslator.databinding.MoreBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet
import com.dortalor.android.sdk.tracking.IKTrackingHelper

class MoreSheetAction(
    private val fragment: MyTranslatorHomeFragment,
    private val activity: Activity,
    private val binding: FragmentMyTranslatorHomeBinding

    ) : (Activity) -> Unit {

    override fun invoke(context: Activity) {
        showMoreSheet(context)
    }

    private fun showMoreSheet(context: Activity) {
        // This local binding is the sheet's own layout and shadows the constructor's home binding,
        // which is why this.binding is used below.
        val binding = MoreBottomSheetBinding.inflate(fragment.layoutInflater)

        // Handle Camera click
        binding.cameraLayout.setOnClickListener {
            onCameraLayoutClick(context, activity, fragment, it)
        }

        // Handle Files click
        binding.filesLayout.setOnClickListener {
            onFilesLayoutClick(context, fragment, activity, it)
        }

        // Handle Voice click
        binding.voiceLayout.setOnClickListener {
            onVoiceLayoutClick(context, fragment, it)
        }

        // Game layout click
        binding.wordGameLayout.setOnClickListener {
            onWordGameLayoutClick(context, fragment, it)
        }
        // Visibility is turned off before the sheet appears; HomeTabSelectAction sets it back to
        // true when it runs.
        fragment.mViewModel.setAdVisibility(false)
        // If getInstance returns null, the safe calls skip both setup and showing.
        CustomBottomSheet.getInstance(context)
            ?.setContentView(
                binding.root,
                true,
                HomeTabSelectAction(fragment, this.binding)
            )
            ?.showDialog()
    }

    private fun onCameraLayoutClick(
        context: Activity,
        activity: Activity,
        fragment: MyTranslatorHomeFragment,
        it: View
    ) {
        CustomBottomSheet.getInstance(context)?.dismissDialog()
        // Without camera permission no ad is shown. Instead, a tracking event is sent and the
        // fragment asks for permission.
        if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            IKTrackingHelper.sendTracking(
                "screen_active",
                "action_type" to "dialog",
                "action_name" to "permission"
            )
            fragment.requestForPermission()
        } else {
            // With permission granted, navigation is left to CameraAdListener.
            fragment.interAd

                .showAd(
                    activity,
                    "home_open_camera",
                    CameraAdListener(fragment),
                    CameraLoadingAdListener(fragment, activity)
                )


        }
    }

    private fun onFilesLayoutClick(
        context: Activity,
        fragment: MyTranslatorHomeFragment,
        activity: Activity,
        it: View
    ) {
        CustomBottomSheet.getInstance(context)?.dismissDialog()
        // Any exception from the view model, navigation or ad call is caught and ignored.
        try {
            // When the interstitial is to be avoided, interShow is still called and navigation
            // happens at once. Otherwise DocumentAdListener does both after the ad is dismissed.
            if (fragment.mViewModel.shouldInterAvoid())
            {
                fragment.mViewModel.interShow()
                if (fragment.findNavController().currentDestination?.id ==
                    R.id.myTranslatorHomeFragment) {

                    fragment.findNavController().navigate(
                        R.id.action_myTranslatorHomeFragment_to_documetTranslaterFragment
                    )
                }
            }


            else
            {
                // The ad is shown under the home_open_talk placement, with TalkLoadingAdListener
                // handling the loading dialog.
                fragment.interAd

                    .showAd(
                        activity,
                        "home_open_talk",
                        DocumentAdListener(fragment),
                        TalkLoadingAdListener(activity, fragment)
                    )
            }


        } catch (e: Exception) {
        }

    }

    private fun onVoiceLayoutClick(
        context: Activity,
        fragment: MyTranslatorHomeFragment,
        it: View
    ) {
        CustomBottomSheet.getInstance(context)?.dismissDialog()
        // Voice skips any ad and passes VOICE and home_screen as the two arguments.
        val action = MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToMyNewTranslateFragment(
            "VOICE",
            "home_screen"
        )
        if (fragment.findNavController().currentDestination?.id ==
            R.id.myTranslatorHomeFragment) {
            fragment.findNavController().navigate(action)
        }
    }

    private fun onWordGameLayoutClick(
        context: Activity,
        fragment: MyTranslatorHomeFragment,
        it: View
    ) {
        CustomBottomSheet.getInstance(context)?.dismissDialog()
        try {
            if (fragment.findNavController().currentDestination?.id ==
                R.id.myTranslatorHomeFragment) {

                fragment.findNavController().navigate(
                    R.id.action_myTranslatorHomeFragment_to_wordGameFragment
                )
            }

        } catch (e: Exception) {
        }

    }
}
