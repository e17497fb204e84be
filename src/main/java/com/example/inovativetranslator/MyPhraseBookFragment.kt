/*
 * Shows the phrase-book screen: a two-column grid of phrase categories from PharasesViewModel,
 * labels for the stored input and output languages, a swap button and a bottom banner ad. Language
 * codes live in TinyDB under "inputText" and "outputText". The swap handler writes them and
 * updateUI reads them back, so each write must be followed by updateUI. Both the system back press
 * and the back icon go through navigateBack, which either navigates up at once or shows an
 * interstitial whose listener navigates up afterwards. The three nested listener classes hold the
 * fragment and act on its binding, dialog and view model.
 */
package com.example.inovativetranslator

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.phraseBookViewAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.PharasesViewModel
import com.example.inovativetranslator.databinding.FragmentMyPhraseBookBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyPhraseBookFragment : Fragment() {
    lateinit var binding: FragmentMyPhraseBookBinding

    /**
     * One loading dialog per fragment, shown and dismissed by LoadingAdListener.
     */
    val dialogLoading = SampleDialogLoading.newInstance()
    /**
     * Starts true, so a false ad visibility makes the banner invisible. BannerAdListener sets it
     * false on a failed show, and from then on the banner stays gone instead.
     */
    var isLoadedBanner = true
    val mViewModel by viewModel<PharasesViewModel>()
    /**
     * Supplies ad visibility and the interstitial gating that navigateBack uses; init runs on each
     * view creation before the observers are attached.
     */
    val viewModel by viewModel<ConfigViewModel>()

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyPhraseBookBinding.inflate(inflater, container, false)

        // The back callback is tied to viewLifecycleOwner, so it is removed with the view and does
        // not pile up when the view is re-created.
        isAlive { activity ->
            FeatureUsageTracker.markFeatureAsUsed("MyPhraseBookFragment")
            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressHandler
            )
            viewModel.init()
            binding.adsView.attachLifecycle(lifecycle)
            // True loads the "phrases_bottom" placement and shows the view. False hides it only
            // while isLoadedBanner is true, and invisible keeps its layout space.
            viewModel.adVisibility.observe(viewLifecycleOwner) {
                if (it!!) {
                    binding.adsView.loadAd("phrases_bottom", BannerAdListener(this))
                    binding.adsView.isVisible = true
                } else {
                    if (isLoadedBanner)
                        binding.adsView.isInvisible = true
                }
            }
            binding.backIcon.setOnClickListener(::onBackIconClick)
            updateUI()
            binding.swipeBtn.setOnClickListener { view -> onSwipeButtonClick(activity, view) }
            // Observed with the view's lifecycle owner, so this observer is removed when the
            // view is destroyed.
            mViewModel.getAllCategories().observe(viewLifecycleOwner) {
                // The layout manager and adapter are rebuilt on every emission, so each new
                // category list replaces the whole grid.
                binding.RecyclerView.layoutManager = GridLayoutManager(activity , 2)
                val adapter = phraseBookViewAdapter(it!! ,  activity)
                binding.RecyclerView.adapter = adapter
            }
            binding.inputLanguage.setOnClickListener(::onInputLanguageClick)
            binding.outputLanguage.setOnClickListener(::onOutputLanguageClick)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "phrasebook"
        )
    }

    private fun onBackIconClick(view: View) {
        navigateBack()
    }

    // Swaps the stored input and output languages
    private fun onSwipeButtonClick(activity: Activity, view: View) {
        // Reads both codes, defaulting to en_US and es_US, and writes each into the other key:
        // stored en_US/fr_FR becomes fr_FR/en_US. With nothing stored, the defaults are swapped
        // and saved as es_US/en_US.
        var tinyDBPreferences = TinyDB.getInstance(activity)
        binding.swipeBtn.setClickable(false)
        // rotation sets an absolute angle, so only the first swap visibly turns the button; later
        // calls already sit at 180.
        binding?.swipeBtn?.animate()?.rotation(180f)?.start()
        val translatedText = tinyDBPreferences?.getString("inputText", "en_US")
        val InputText = tinyDBPreferences?.getString("outputText", "es_US")
        tinyDBPreferences?.putString("outputText", translatedText)
        tinyDBPreferences?.putString("inputText", InputText)
        binding.swipeBtn.setClickable(true)
        // Refreshes the labels from the values just written.
        updateUI()
    }

    private fun onInputLanguageClick(view: View) {
        // Argument 1 opens the shared language picker for the input side; onOutputLanguageClick
        // passes 2 for the output side.
        val action =
            MyPhraseBookFragmentDirections.actionMyPhraseBookFragmentToPharaseSupportLanguageFragment(
                1
            )
        // Use the navigate method with the action
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Maps each stored code through AppConstant.map and keeps the text before the first "(": a
     * name "English (US)" shows as "English ", trailing space included.
     */
    private fun updateUI() {
        isAlive { activity ->
            var tinyDBPreferences = TinyDB.getInstance(activity)
            val translatedText = tinyDBPreferences?.getString("inputText", "en_US")
            val InputText = tinyDBPreferences?.getString("outputText", "es_US")

            val inputText = AppConstant.map[translatedText]
            val outPutText = AppConstant.map[InputText]

            val inputTextRefactored = inputText!!.split("(")[0]
            val outTextRefactored = outPutText!!.split("(")[0]

            binding.inputLanguage.text = inputTextRefactored
            binding.outputLanguage.text = outTextRefactored
        }
    }

    private fun onOutputLanguageClick(view: View) {
        val action =
            MyPhraseBookFragmentDirections.actionMyPhraseBookFragmentToPharaseSupportLanguageFragment(
                2
            )
        // Use the navigate method with the action
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Enabled from creation, so every system back press on this screen goes to navigateBack
     * instead of the default pop.
     */
    private val backPressHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * When shouldInterAvoid is true, interShow is called and the screen navigates up at once.
     * Otherwise an interstitial for "phrase_back_home" is requested and navigation is left to
     * InterstitialAdListener. Each navigateUp first checks that the current destination is still
     * myPhraseBookFragment, so a repeated trigger after leaving does not pop an extra screen.
     */
    fun navigateBack() {
        isAlive { activity ->
            if (viewModel.shouldInterAvoid()) {
                viewModel.interShow()
                isAlive {
                    val navBackStackEntry = findNavController().currentDestination
                    if (navBackStackEntry != null && navBackStackEntry.id == R.id.myPhraseBookFragment) {
                        findNavController().navigateUp()
                    }
                }
            } else {
                IKInterstitialAd(lifecycle).showAd(
                    activity,
                    "phrase_back_home",
                    InterstitialAdListener(this@MyPhraseBookFragment),
                    LoadingAdListener(this@MyPhraseBookFragment, activity)
                )
            }
        }
    }


    /**
     * Navigates up after the ad shows or fails to show; dismissal itself does nothing.
     */
    class InterstitialAdListener(private val fragment: MyPhraseBookFragment) : IKShowAdListener {
        override fun onAdsShowed() {
            super.onAdsShowed()
            fragment?.apply {
                viewModel.interShow()
                // Defers the navigation until the fragment's lifecycle is at least RESUMED, so it
                // does not run while the fragment is paused.
                lifecycleScope.launchWhenResumed {
                    val navBackStackEntry = findNavController().currentDestination
                    if (navBackStackEntry != null && navBackStackEntry.id == R.id.myPhraseBookFragment) {
                        findNavController().navigateUp()
                    }
                }
            }

        }

        override fun onAdsShowFail(error: IKAdError) {
            Log.d("error__", "onAdsShowFail: ${error}")
            // On failure interShow is not called; the screen only navigates up, behind the same
            // destination check.
            fragment?.apply {
                isAlive {
                    val navBackStackEntry = findNavController().currentDestination
                    if (navBackStackEntry != null && navBackStackEntry.id == R.id.myPhraseBookFragment) {
                        findNavController().navigateUp()
                    }
                }
            }
        }

        override fun onAdsDismiss() {}

    }

    /**
     * Shows the fragment's loading dialog through the activity's fragment manager and tears it
     * down on close; 2000 goes to the base class unchanged.
     */
    class LoadingAdListener(
        private val fragment: MyPhraseBookFragment,
        private val activity: Activity
    ) : IKLoadingsAdListener(2000) {
        override fun onShow() {
            fragment.dialogLoading.show(
                (activity as FragmentActivity).supportFragmentManager
            )
        }

        /**
         * Each teardown step is wrapped on its own, so an exception in one does not skip the
         * others. The last step dismisses any SampleDialogLoading still attached to the activity.
         */
        override fun onClose() {
            runCatching { fragment.dialogLoading.dismissAllowingStateLoss() }
            runCatching { fragment.dialogLoading.closeDialogNow() }
            runCatching {
                (activity as FragmentActivity).supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is SampleDialogLoading) {
                        fragment.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Records whether the banner showed; the visibility observer in onCreateView reads this flag.
     */
    class BannerAdListener(val fragment: MyPhraseBookFragment) : IKShowWidgetAdListener {
        override fun onAdShowed() {
            fragment.isLoadedBanner = true
            Log.d("banner__", "onAdShowed: loaded")
        }

        override fun onAdShowFail(error: IKAdError) {
            fragment.isLoadedBanner = false
            // Gone removes the banner's space, unlike the invisible state used when visibility
            // turns false.
            fragment.binding.adsView.isGone = true
            Log.d("banner__", "onAdShowed: ${error}")

        }

    }
}
