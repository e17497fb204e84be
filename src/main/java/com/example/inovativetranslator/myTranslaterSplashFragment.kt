/*
 * Decides where the app goes after the splash screen, first showing a splash ad or, when offline,
 * a no-internet dialog. onViewCreated checks the network and calls either initView, which preloads
 * native ads for screens not yet seen and shows the splash ad, or showNoInternetDialog. Ad
 * dismissal, ad show failure and cancelling the dialog all lead to moveToMain, which calls
 * startMainAtc. That method picks a destination from the days since install and the session count,
 * falling back to remote-config flags and the stored "shown" flags. startingMoveToMain lets the
 * routing start at most once per fragment instance, and appInForeground holds a pending move until
 * onResume.
 */
package com.example.inovativetranslator

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.getDaysSinceInstallation
import com.example.inovativetranslator.Utils.incrementDailySession
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentMTranslaterSplashBinding
import com.example.inovativetranslator.databinding.NoInternetDialogBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class myTranslaterSplashFragment : Fragment(), KoinComponent {
    /**
     * Set by startMainAtc before it routes, so later calls from ad dismissal, ad failure, dialog
     * cancel or onResume return early and only one navigation is started.
     */
    private var startingMoveToMain = false
    /**
     * Job returned by showSplashScreenAd; it is cancelled when routing starts and again in
     * onDestroy.
     */
    private var timerWaitAds: Job? = null
    /**
     * Captured from the view in onViewCreated; the delayed navigations navigate through it, while
     * the destination check uses findNavController().
     */
    private var navController: NavController? = null

    /**
     * Lazy, so the binding is inflated on first access in onCreateView and then reused for the
     * life of this fragment instance.
     */
    private val binding: FragmentMTranslaterSplashBinding by lazy {
        FragmentMTranslaterSplashBinding.inflate(layoutInflater)
    }
    val mViewModel: ConfigViewModel by viewModel()

    /**
     * Supplies the isCheckOpenOnboard and isCheckOpenFirstLanguage flags that startMainAtc reads.
     */
    private val remoteConfig: FirebaseRemoteConfig by inject()
    /**
     * Used for the install-day and daily-session helpers; the second injected TinyDB below is used
     * for the "shown" flags.
     */
    private val mTinyDb: TinyDB by inject()

    private val mTinyDB: TinyDB by inject()

    /**
     * Pairs spread as varargs into the tracking event sent when the no-internet dialog appears.
     */
    private val mEvents = arrayOf(
        "action_type" to "dialog",
        "action_name" to "no_internet",
    )

    /**
     * Passes true as the action's argument and posts the navigation 300 ms later on the main
     * thread. It then checks again that the fragment is still added and still the current
     * destination. Without this check, a fragment that was removed or had already navigated during
     * the delay would try to run an action that doesn't start from its current destination, and
     * the navigation component would throw.
     */
    private fun goToLanguageFragment() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToDefualtFragment(true)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    /**
     * Unlike the other routes, this one navigates at once with no delay, guarded only by the
     * current-destination check.
     */
    private fun goToMain() {
        if (findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
            findNavController().navigate(
                R.id.action_mTranslaterSplashFragment_to_myTranslatorHomeFragment
            )
        }
    }

    /**
     * Uses the same delayed and rechecked pattern as goToLanguageFragment, with no argument.
     */
    private fun goToOnboarding() {
        if (!isAdded) return
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(R.id.action_mTranslaterSplashFragment_to_onboardingViewPagerFragment)
            }
        }, 300)
    }

    /**
     * Calls mViewModel.init(), then preloads native ads only for the language and onboarding
     * screens whose stored flag is still false. It then starts the splash ad inside lifecycleScope
     * and keeps the returned Job in timerWaitAds so routing can cancel it.
     */
    @SuppressLint("VisibleForTests")
    private fun initView() {
        mViewModel.init()
        val isOnbaordingShown = mTinyDB.getBoolean("isOnBoardingScreenShown", false)
        val isLanguageScreenShown = mTinyDB.getBoolean("isLanguageScreenShown", false)
        if (!isLanguageScreenShown){
            // The load result is ignored; the preload only readies the ad for the later screen.
            IKSdkController.preloadNativeAd(
                adUnitId = "language_screen_native",
                listener = object : IKLoadAdListener {
                    override fun onAdLoaded() {}
                    override fun onAdLoadFail(error: IKAdError) {}
                },
            )
        }
        if (!isOnbaordingShown) {
            IKSdkController.preloadNativeAd(
                adUnitId = "onboard_translate_text",
                listener = object : IKLoadAdListener {
                    override fun onAdLoaded() {}
                    override fun onAdLoadFail(error: IKAdError) {}
                },
            )
        }
        Log.d("init__", "initView: call")
        lifecycleScope.launch {
            // Routing waits on this listener: a dismissed ad or a failed show both end in
            // moveToMain, while a shown ad only notifies the view model.
            timerWaitAds = IKSdkController.showSplashScreenAd(activity, object : IKShowAdListener {
                override fun onAdsDismiss() {
                    moveToMain()
                }

                // If the failure arrives after the state was saved, the flag makes onResume call
                // moveToMain once the fragment is visible.
                override fun onAdsShowFail(error: IKAdError) {
                    isAlive {
                        Log.d("error__", "onAdsShowFail: "+error)
                        if (isStateSaved) {
                            appInForeground = true
                        } else {
                            moveToMain()
                        }
                    }
                }

                override fun onAdsShowed() {
                    super.onAdsShowed()
                    // Only records the show in the view model; navigation still waits for
                    // onAdsDismiss.
                    mViewModel.interShow()
                }
            })

        }
    }
    /**
     * Returns true when the system hands back a TelephonyManager; the cast to a nullable type lets
     * a null service result come back as false instead of failing the cast.
     */
    private fun isTelephonyManagerAvailable(context: Context): Boolean {
        val telephonyService =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephonyService != null
    }

    /**
     * Pending-move flag. It is set when the ad fails after the state was saved, and cleared by
     * moveToMain and by onResume when onResume consumes it.
     */
    internal var appInForeground = false

    /**
     * Shared entry point for every route out of the splash. It clears the pending flag first so
     * onResume won't repeat the move, then runs startMainAtc inside isAlive.
     */
    internal fun moveToMain() {
        appInForeground = false
        isAlive {
            startMainAtc()
        }
    }

    /**
     * Day 3, session 1 target; uses the same 300 ms delay and destination recheck as the other
     * navigate helpers.
     */
    private fun navigateToCameraTranslationScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToOnBoardingCameraTranslationFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    private fun navigateToDictionaryScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToOnBoardingDictionaryFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    private fun navigateToFileTranslationScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToOnBoardingFileTranslationFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    private fun navigateToLanguagePreferencesScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToMyDailyLanguageScreenFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    private fun navigateToTextTranslationScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToMyOnBoardingTranslationFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    private fun navigateToVoiceTranslationScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToMyOnBoardingVoiceTranslationFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)
    }

    private fun navigateToWelcomeScreen() {
        if (!isAdded) return
        val action = myTranslaterSplashFragmentDirections.actionMTranslaterSplashFragmentToMyTranslatorWelcomeFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && findNavController().currentDestination?.id == R.id.myTranslatorSplashFragment) {
                navController?.navigate(action)
            }
        }, 300)

    }

    /**
     * Sends the dialog tracking event, inflates the dialog layout and wires its buttons. The Wi-Fi
     * and mobile-data buttons only open system settings and leave the dialog showing, so the
     * splash stays until the dialog is cancelled. The mobile-data button opens wireless settings
     * only when a TelephonyManager exists and shows a toast otherwise.
     */
    private fun showNoInternetDialog() {
        isAlive { activity ->
            val events = mEvents
            IKTrackingHelper.sendTracking("screen_active", *events)
            val inflater = layoutInflater
            val noInternetDialogBinding =
                NoInternetDialogBinding.bind(inflater.inflate(R.layout.no_internet_dialog, null))
            noInternetDialogBinding.wifiBtn.setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            noInternetDialogBinding.mobileData.setOnClickListener {
                if (isTelephonyManagerAvailable(activity)) {
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                } else {
                    Toast.makeText(activity, "TelephonyManager is not available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Cancel closes the dialog and continues routing without showing the splash ad; back
            // or a tap outside cancels the dialog and does the same.
            noInternetDialogBinding.cancel.setOnClickListener {
                MyTranslaterCustomDialog.getInstance(activity)?.dismissDialog()
                moveToMain()
            }
            MyTranslaterCustomDialog.getInstance(activity)!!.setContentView(
                view = noInternetDialogBinding.root,
                isCancelable = true
            )!!.showDialog()?.setOnCancelListener { moveToMain() }
        }
    }

    /**
     * Reads the remote-config and stored flags, then returns if the fragment is detached or
     * routing already started. It cancels the splash ad Job, stores the install timestamp on first
     * launch, and routes by day and session. Finally it starts loading the "inapp" interstitial.
     * Because most routes are posted 300 ms later, that load request is made before the navigation
     * runs.
     */
    private fun startMainAtc() {
        val isCheckOpenOnboard = remoteConfig.getBoolean("isCheckOpenOnboard")
        val isCheckOpenFirstLanguage = remoteConfig.getBoolean("isCheckOpenFirstLanguage")
        val isLanguageScreenShown = mTinyDB.getBoolean("isLanguageScreenShown", false)
        val isOnbaordingShown = mTinyDB.getBoolean("isOnBoardingScreenShown", false)
        Log.d("hello__", "startMainAtc: "+isLanguageScreenShown + "   "+isOnbaordingShown)
        if (!isAdded) return
        if (startingMoveToMain) return
        startingMoveToMain = true
        timerWaitAds?.cancel()
        //tinydb for install days
        val tinyDB = TinyDB(context)
        // Defaults to true, so the first run stores the timestamp and flips the flag; on later
        // runs the stored timestamp is kept.
        val isFirstLaunch = tinyDB.getBoolean("isFirstLaunch", true)
        if (isFirstLaunch) {
            tinyDB.putLong("installationTimestamp", System.currentTimeMillis())
            tinyDB.putBoolean("isFirstLaunch", false)
        }



        // Both values come from helpers on mTinyDb. The day and session values drive the when
        // below, so the order matters: the day is read first, then passed in when the session is
        // incremented.
        val daysSinceInstallation = mTinyDb.getDaysSinceInstallation()
        val session = mTinyDb.incrementDailySession(daysSinceInstallation)
        Log.d("mChecking___", "daysSinceInstallation: $daysSinceInstallation")
        Log.d("mChecking___", "session: $session")
        // Days 1 to 3 send sessions 1 and 2 to feature screens, and day 4 does so for session 1
        // only; any later session on those days goes home. For example, day 1 session 1 opens the
        // welcome screen, session 2 opens language preferences and session 3 opens home. Any other
        // day value, including 0, falls to the flag-based branch. For instance, if the language
        // screen has not been shown, isCheckOpenFirstLanguage is false and isCheckOpenOnboard is
        // true, the user is sent to onboarding.
        when (daysSinceInstallation) {
            1 -> when (session) {
                1 -> {
                    navigateToWelcomeScreen()
                }

                2 -> {
                    navigateToLanguagePreferencesScreen()
                }

                else -> goToMain()
            }

            2 -> when (session) {
                1 -> {
                    navigateToTextTranslationScreen()
                }

                2 -> {
                    navigateToVoiceTranslationScreen()
                }

                else -> goToMain()
            }

            3 -> when (session) {
                1 -> {
                    navigateToCameraTranslationScreen()
                }

                2 -> {
                    navigateToDictionaryScreen()
                }

                else -> goToMain()
            }

            4 -> if (session == 1) {
                navigateToFileTranslationScreen()
            } else {
                goToMain()
            }

            else -> if (!isLanguageScreenShown) {
                Log.d("hello__", "startMainAtc: call")
                if (isCheckOpenFirstLanguage) {
                    goToLanguageFragment()
                } else if (isCheckOpenOnboard) {
                    goToOnboarding()
                } else {
                    goToMain()
                }
            } else if (!isOnbaordingShown) {
                if (isCheckOpenOnboard) {
                    Log.d("hello__", "startMainAtc: call111111")
                    goToOnboarding()
                } else {
                    goToMain()
                }
            } else goToMain()
        }

        // Tied to the view's lifecycle; the load outcome is only logged here.
        IKInterstitialAd(
            lifecycle = viewLifecycleOwner.lifecycle,
        ).loadAd(
            adUnitId = "inapp",
            listener = object : IKLoadAdListener {

                override fun onAdLoaded() {
                    Log.d("load__", "onAdLoaded: loaded")

                }

                override fun onAdLoadFail(error: IKAdError) {
                    Log.d("load__", "onAdLoaded: failed")
                }
            }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the root of the lazy binding, so the first call here performs the inflation.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops waiting on the splash ad if the fragment is destroyed before routing cancels the
        // Job.
        timerWaitAds?.cancel()
    }
    override fun onResume() {
        super.onResume()
        // Sends the splash screen event on every resume; the map is turned into a pair array to
        // fill the varargs.
        IKTrackingHelper.sendTracking(
            "screen_active", *mapOf(
                "action_type" to "screen",
                "action_name" to "splash",
            ).toList().toTypedArray()
        )
        // Consumes a move deferred by onAdsShowFail. Repeated calls are harmless because
        // startMainAtc returns early once startingMoveToMain is set.
        if (appInForeground) {
            appInForeground = false
            moveToMain()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored before anything else, because every delayed navigation depends on navController.
        navController = Navigation.findNavController(view)
        // Starts loading the splash ad before the network check, so it is requested on both
        // branches.
        IKSdkController.loadSplashScreenAd(activity, null)
        AppConstant.isDialogShowed = false
        // With a network, the splash ad flow runs; without one, the dialog is shown, and only
        // cancelling it leads on to routing.
        isAlive {
            if (NetworkCheck.isNetworkAvailable(it)) {
                initView()
            } else {
                showNoInternetDialog()
            }
        }
    }
}
