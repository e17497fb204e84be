/*
 * Sets up the home screen when invoked with the host activity. It adds click handlers that open
 * other screens, some behind an interstitial ad, and observes the language and ad-visibility
 * LiveData. It also registers permission launchers for notifications, camera and microphone, and
 * starts update checking. The shared state lives on the fragment, which this class reads and
 * writes. The notification permission decides the startup path: when it is missing, a one-time
 * explanation dialog is posted and ads stay hidden until the user answers; otherwise ads are shown
 * and checkForInternet runs at once.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.openSettings
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.example.inovativetranslator.databinding.PermissionDialogBinding
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyTranslatorHomeFragmentSetup(
    private val binding: FragmentMyTranslatorHomeBinding,
    private val fragment: MyTranslatorHomeFragment
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {

        binding.swipeBtn.setOnClickListener {
            binding.swipeBtn.isClickable = false
            // isRotated records the button's last target angle, so taps alternate between 180 and
            // 0 degrees. For example, the first tap rotates to 180 and sets it true, and the
            // second tap returns to 0 and sets it false.
            if (!fragment.isRotated) {
                fragment.isRotated = true
                binding.swipeBtn
                    .animate()
                    .rotation(180f)
                    .start()
            } else {
                fragment.isRotated = false
                binding.swipeBtn
                    .animate()
                    .rotation(0f)
                    .start()
            }
            binding.swipeBtn.isClickable = true
            fragment.translationViewModel.swapLanguages()
        }

        binding.filesLayout.setOnClickListener {
            try {
                // When shouldInterAvoid() is true, no ad is shown: interShow() is called and the
                // document screen opens directly. Otherwise the ad callbacks handle what follows.
                if (fragment.mViewModel.shouldInterAvoid()) {
                    fragment.mViewModel.interShow()
                    // Navigating with an action that is not defined from the current destination
                    // throws IllegalArgumentException. So each navigation here first checks that
                    // home is still current, which also ignores a second tap after leaving.
                    if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                        fragment.findNavController()
                            .navigate(R.id.action_myTranslatorHomeFragment_to_documetTranslaterFragment)
                    }
                } else {
                    fragment.interAd.showAd(
                        activity,
                        "home_open_talk",
                        InterAdDismissCallback(fragment),
                        InterAdLoadingCallback(activity, fragment)
                    )
                }
            } catch (e: Exception) {

            }
        }

        fragment.interAd.attachLifecycle(lifecycle = fragment.lifecycle)

        fragment.mViewModel.init()

        fragment.translationViewModel.init()

        binding.pastButton.setOnClickListener {
                val action =
                    MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToMyNewTranslateFragment(
                        "PASTE",
                        "home_screen"
                    )
            // Opens the new-translate screen through Safe Args with the arguments PASTE and
            // home_screen.
            fragment.findNavController().navigate(action)
        }
        binding.talkingTranslatorLayout.setOnClickListener {
            fragment.talkingTranslation()
        }

        binding.toolbar.setNavigationOnClickListener {
                if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                    fragment.findNavController()
                        .navigate(R.id.action_myTranslatorHomeFragment_to_settingFragment)
                }
        }

        // Observing with viewLifecycleOwner ties each subscription to the fragment's view, so it
        // stops when the view is destroyed and does not stack up if the view is recreated.
        fragment.translationViewModel.inputLanguage.observe(fragment.viewLifecycleOwner, {
            SetFromCountryName(binding).invoke(it)

        })

        fragment.translationViewModel.outputLanguage.observe(fragment.viewLifecycleOwner, {
            SetToCountryName(binding).invoke(it)

        })

        // Register notification permission launcher
        fragment.notificationRequestPermissionLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                fragment.mViewModel.setAdVisibility(true)
                // AndroidX rejects registerForActivityResult once a fragment has moved past
                // CREATED. The three launchers registered in this method therefore depend on
                // invoke running before the fragment starts.
                if (isGranted) {
                    // Reached only on a grant. Ads were already made visible above whether or not
                    // permission was given, which undoes the hiding done while the explanation
                    // dialog was shown.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        DelayedInternetCheck(fragment).run()
                    }
                }
            }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // The favourite item follows the same ad-or-skip pattern as the files button but
                // opens the camera-text screen. It returns true to mark the click as handled.
                R.id.favourite_icon -> {
                    if (fragment.mViewModel.shouldInterAvoid()) {
                        fragment.mViewModel.interShow()
                        if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                            fragment.findNavController()
                                .navigate(R.id.action_myTranslatorHomeFragment_to_textFromCameraFragment)
                        }
                    } else {
                        fragment.interAd.showAd(
                            activity,
                            "navigation_favourite",
                            ToolbarAdDismissCallback(fragment),
                            ToolbarAdLoadingCallback(fragment, activity)
                        )
                    }

                    true

                }

                else -> false
            }
        }

        // Register camera permission request launcher
        fragment.cameraRequestPermissionLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                fragment.mViewModel.setAdVisibility(true)
                if (isGranted) {
                    // Permission granted, proceed with camera translator
                    if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                        fragment.findNavController()
                            .navigate(R.id.action_myTranslatorHomeFragment_to_myTranslaterCameraFragment2)
                    }
                } else {
                    // After a denial, a false rationale result means the system will no longer
                    // show the prompt, so the user is sent to app settings. A true result is an
                    // ordinary denial, handled by the fragment.
                    if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        activity.openSettings()
                    } else {
                        fragment.onPermissionDeniedCamera()
                    }
                }
            }
        fragment.voiceRequestPermissionLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                fragment.mViewModel.setAdVisibility(true)
                if (isGranted) {
                    fragment.onPermissionSuccessVoice()
                } else {
                    // Applies the same settings-or-denied rule as the camera launcher, here for
                    // RECORD_AUDIO.
                    if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        activity.openSettings()
                    } else {
                        fragment.onPermissionDeniedVoice()
                    }
                }
            }
        // Add back press handler with lifecycle consideration
        (activity as FragmentActivity).onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            fragment.backPressHandler
        )


        // Check notification permission first
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Show permission dialog from the main looper
            Handler(Looper.getMainLooper()).post {
                // Posting to the main looper defers the dialog until the current main-thread work,
                // including the rest of this method, has finished.
                showPermissionDialog(fragment, activity)
            }
        } else {
            // Permission already granted, proceed with normal flow
            fragment.mViewModel.setAdVisibility(true)
            // With the permission already granted there is no dialog, so ads are shown right away,
            // before the connectivity check.
            fragment.checkForInternet()
        }

        binding.adsView.attachLifecycle(fragment.lifecycle)
        binding.adsViewBanner.attachLifecycle(fragment.lifecycle)
        fragment.interAd.attachLifecycle(fragment.lifecycle)

        // AdVisibilityObserver receives the visibility set in this file: false while the
        // permission dialog is up, and true after the user answers or when no dialog is needed.
        fragment.mViewModel.adVisibility.observe(fragment.viewLifecycleOwner, AdVisibilityObserver(fragment, binding, activity))

        // Initialize update manager
        fragment.appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)

        // Register update listener only for flexible updates
        if (fragment.updateType == AppUpdateType.FLEXIBLE) {
            // Flexible updates download in the background and report progress to a registered
            // listener. Immediate updates run in Play's own full-screen flow, so no listener is
            // registered for them.
            fragment.appUpdateManager?.registerListener(fragment.instalationUpdateListner)
        }

        fragment.checkForUpadate()


        activity.window.statusBarColor =
            Color.parseColor("#F2F4FA")



    }


    /**
     * Shows the notification explanation dialog only while AppConstant.isDialogShowed is false. On
     * later calls it may show the rating dialog instead.
     */
    private fun showPermissionDialog(

        fragment: MyTranslatorHomeFragment,
        activity: Activity
    ) {
        // Only show the dialog if it hasn't been shown before
        if (!AppConstant.isDialogShowed) {
            IKTrackingHelper.sendTracking(
                "screen_active",
                Pair("action_type", "dialog"),
                Pair("action_name", "permission")
            )

            // Ads are hidden while the dialog is on screen. Both buttons lead to them being shown
            // again, either directly or through the launcher result.
            fragment.mViewModel.setAdVisibility(false)
            val binding = PermissionDialogBinding.inflate(fragment.layoutInflater)

            binding.btnAllow.setOnClickListener {
                allowPermission(fragment, activity)
            }

            binding.btnDontAllow.setOnClickListener {
                dontAllowPermission(fragment, activity)
            }
            // getInstance returns a nullable dialog, so if it is null nothing is shown, yet the
            // flag below is still set.
            MyTranslaterCustomDialog.getInstance(activity)
                ?.setContentView(binding.root, true)
                ?.showDialog()

            AppConstant.isDialogShowed = true // Mark as shown

        } else {

            // Dialog has already been shown, check if any feature has been used
            if (FeatureUsageTracker.hasUsedRequiredFeatures()) {
                // At least one feature has been used
                fragment.showRatingDialog()
                // Resetting the tracker means the rating dialog appears again only after the
                // required features are used again.
                FeatureUsageTracker.resetFeatures()
            }
        }
    }

    private fun allowPermission(
        fragment: MyTranslatorHomeFragment,
        activity: Activity
    ) {
        // The system prompt's result arrives in the notification launcher registered in invoke,
        // which restores ads. The explanation dialog is closed right after launching.
        fragment.notificationRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        MyTranslaterCustomDialog.getInstance(activity)?.dismissDialog()
    }

    private fun dontAllowPermission(
        fragment: MyTranslatorHomeFragment,
        activity: Activity
    ) {
        // Declining skips the system prompt entirely, so ads are restored here rather than in the
        // launcher result. The rating dialog may then follow under the same feature-usage rule as
        // the repeat path.
        fragment.mViewModel.setAdVisibility(true)
        // Check if user has used features before
        if (FeatureUsageTracker.hasUsedRequiredFeatures()) {
            fragment.showRatingDialog()
            // Reset feature usage tracking
            FeatureUsageTracker.resetFeatures()
        }
        MyTranslaterCustomDialog.getInstance(activity)?.dismissDialog()
    }
}
