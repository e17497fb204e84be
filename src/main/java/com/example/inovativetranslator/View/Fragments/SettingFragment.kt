/*
 * Runs the settings screen, whose rows share the app, open the terms page, show a rating bottom
 * sheet, go to the language screen, or reach history behind an optional interstitial. A banner and
 * a configurable native ad load whenever ConfigViewModel.adVisibility turns true and are hidden
 * when it turns false. The rating sheet sets it false on opening, and its setContentView lambda
 * sets it true, which reloads both. isLoadedBanner and isLoadedNative record each ad's last
 * outcome, so hiding never revives a failed slot. Views are reached only through a binding that
 * exists between onCreateView and onDestroyView.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.MyRatingView
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.browse
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.shareApp
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import com.example.inovativetranslator.databinding.FragmentSettingBinding
import com.example.inovativetranslator.databinding.RatingAppBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingFragment : Fragment() {
    /**
     * Read from the fragment arguments in onCreate under the keys newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run after the view is
     * gone uses ?. so it does nothing instead of touching a stale view.
     */
    private var binding: FragmentSettingBinding? = null
    /**
     * Resolved lazily through Koin on first access.
     */
    val translationViewModel: TranslationViewModel by viewModel()
    /**
     * Set by the banner listener: true after it shows, false after it fails. Because it starts
     * true, a hide that arrives before any load result still marks the banner INVISIBLE.
     */
    var isLoadedBanner = true
    /**
     * Same role for the native ad shown in adsView.
     */
    var isLoadedNative = true
    /**
     * Shared loading dialog, shown while the history interstitial loads and removed from the
     * loading listener's onClose.
     */
    val dialogLoading = SampleDialogLoading.newInstance()
    /**
     * One interstitial object for the whole fragment, reused on every history tap.
     */
    val interAd = IKInterstitialAd()
    /**
     * Koin-provided; supplies ad visibility, the native ad configs and the interstitial checks
     * used by the history row.
     */
    val mViewModel: ConfigViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is created without newInstance, and both params
        // then stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // The !! cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the interstitial to the fragment lifecycle before any click can ask it to show an
        // ad.
        isAlive {
            interAd.attachLifecycle(lifecycle)
        }

        // Navigate back
        binding?.toolbar?.setNavigationOnClickListener {
            // Only acts while this fragment is the current destination, so a repeated tap after
            // navigation has started does nothing.
            if (findNavController().currentDestination?.id == R.id.settingFragment) {
                findNavController().navigateUp()
            }
        }

        binding?.ShareLayout?.setOnClickListener {
            isAlive {
                try {
                    // shareApp builds the store link from the running package name. Errors from
                    // sharing are swallowed.
                    it.shareApp(it.packageName)
                } catch (_: Exception) {}
            }
        }

        // Observed with viewLifecycleOwner, so the observer is removed with the view and a
        // recreated view registers a fresh one without duplicates.
        mViewModel.adVisibility.observe(
            viewLifecycleOwner,
            Observer<Boolean> {
                // On true both ad slots are loaded again; on false they are only hidden.
                if (it) {
                    binding?.adsViewBanner?.visibility = View.VISIBLE
                    binding?.adsViewBanner?.loadAd("setting_inline", object: IKShowWidgetAdListener {
                        override fun onAdShowed() {
                            isLoadedBanner = true
                            Log.d("banner__", "onAdShowed: loaded")
                        }

                        // A failed banner is taken out of the layout with GONE and flagged, so the
                        // hide branch below leaves it GONE.
                        override fun onAdShowFail(error: IKAdError) {
                            binding?.adsViewBanner?.visibility = View.GONE
                            isLoadedBanner = false
                            Log.d("banner__", "onAdShowed: $error")
                        }

                    })

                    // Native ad configs for the setting_bottom placement. Only the first entry is
                    // used, and an empty list hides adsView.
                    val ad1 = mViewModel.configs.setting_bottom
                    if (ad1.isNotEmpty()) {
                        ad1.getOrNull(0)?.let {
                            // Picks the layout from the config. cta_position "top" selects the
                            // _top variant, design "1" uses one layout for both positions, and any
                            // unknown type falls back to the third design. For example, type "2"
                            // with a non-top position gives ad_native_view_second.
                            val layoutId = if (it.cta_position == "top") {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second_top
                                    "3" -> R.layout.ad_native_view_third_top
                                    "4" -> R.layout.ad_native_view_fourth_top
                                    "5" -> R.layout.ad_native_view_fifth_top
                                    "6" -> R.layout.ad_native_view_sixth_top
                                    else -> R.layout.ad_native_view_third_top
                                }
                            } else {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second
                                    "3" -> R.layout.ad_native_view_third
                                    "4" -> R.layout.ad_native_view_fourth
                                    "5" -> R.layout.ad_native_view_fifth
                                    "6" -> R.layout.ad_native_view_sixth
                                    else -> R.layout.ad_native_view_third
                                }
                            }

                            // Shimmer placeholder chosen by the same rules, so it matches the ad
                            // layout. For example, type "2" with position "top" gives
                            // ad_shimmer_second_top.
                            val shimmerId = if (it.cta_position == "top") {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> R.layout.ad_shimmer_third_top
                                }
                            } else {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second
                                    "3" -> R.layout.ad_shimmer_third
                                    "4" -> R.layout.ad_shimmer_fourth
                                    "5" -> R.layout.ad_shimmer_fifth
                                    "6" -> R.layout.ad_sixth_shimmer
                                    else -> R.layout.ad_shimmer_third
                                }
                            }

                            // Inflated without a parent. The ad view receives it through loadAd
                            // below.
                            val myLayoutResource = LayoutInflater.from(activity).inflate(layoutId, null, false)
                            // A layout whose root is not an IkmWidgetAdLayout loads no native ad,
                            // though adsView is still made visible below.
                            val temp = myLayoutResource as? IkmWidgetAdLayout
                            if (temp != null) {
                                // Tells the ad layout which child views receive the headline, body
                                // and call-to-action, using the ids shared by every native layout.
                                temp.titleView = temp.findViewById(R.id.custom_headline)
                                temp.bodyView = temp.findViewById(R.id.custom_body)
                                temp.callToActionView = temp.findViewById(R.id.custom_call_to_action)
                                try {
                                    // ctr_color is expected without the leading #, so "FF5722"
                                    // becomes "#FF5722". A value parseColor rejects throws, and
                                    // the catch keeps the button's existing tint.
                                    val myColor: ColorStateList = ColorStateList.valueOf(
                                        Color.parseColor("#" + it.ctr_color)
                                    )
                                    temp.callToActionView?.backgroundTintList = myColor
                                } catch (_: Exception) { }

                                // A layout without custom_media or adAppIcon leaves that slot
                                // null.
                                val mediaView: IkmWidgetMediaView? = temp.findViewById(R.id.custom_media)
                                if (mediaView != null) {
                                    temp.mediaView = mediaView
                                } else {
                                    temp.mediaView = null
                                }

                                val appIcon: ImageView? = temp.findViewById(R.id.adAppIcon)
                                if (appIcon != null) {
                                    temp.iconView = appIcon
                                } else {
                                    temp.iconView = null
                                }

                                // Loads the native ad into adsView with the shimmer layout as
                                // placeholder. The listener records the outcome in isLoadedNative.
                                binding?.adsView?.loadAd(shimmerId, temp, "setting_bottom", object :
                                    IKShowWidgetAdListener {
                                    override fun onAdShowed() {
                                        isLoadedNative = true
                                    }

                                    // As with the banner, a failure removes the slot and flags it,
                                    // so a later hide keeps it GONE.
                                    override fun onAdShowFail(error: IKAdError) {
                                        binding?.adsView?.visibility = View.GONE
                                        isLoadedNative = false
                                    }
                                })
                            }
                        }
                        // Shown as soon as the config list is non-empty, whatever the load later
                        // reports. onAdShowFail switches it to GONE.
                        binding?.adsView?.visibility = View.VISIBLE
                    } else {
                        binding?.adsView?.visibility = View.GONE
                    }
                } else {
                    // Only slots whose last result was a show are hidden, with INVISIBLE so their
                    // space stays. A failed slot stays GONE.
                    if (isLoadedBanner) {
                        binding?.adsViewBanner?.visibility = View.INVISIBLE
                    }
                    if (isLoadedNative) {
                        binding?.adsView?.visibility = View.INVISIBLE
                    }
                }
            }
        )

        // Opens the terms page through browse. Exceptions from browse are swallowed, so the tap
        // then does nothing.
        binding?.TermsLayout?.setOnClickListener {
            isAlive{
                try {
                    it.browse("https://app-policy.example/home")
                } catch (_: Exception) {}
            }
        }


        binding?.RateLayout?.setOnClickListener {
            showRatingDialog()
        }

        // The destination guard keeps the action from being used while another destination is
        // current, where this action id would not resolve. Any navigation exception is swallowed.
        binding?.AppLanguageLayout?.setOnClickListener {
            try {
                if (findNavController().currentDestination?.id == R.id.settingFragment) {
                    findNavController().navigate(R.id.action_settingFragment_to_defualtFragment)
                }
            } catch (_: Exception) {
            }
        }
        binding?.historyLayout?.setOnClickListener {
            try {

                // When shouldInterAvoid returns true, the interstitial is skipped but interShow is
                // still recorded before navigating to history. Otherwise navigation waits for the
                // ad. It happens once the ad shows or after a failure, and dismissal does nothing.
                if (mViewModel.shouldInterAvoid()){
                    mViewModel.interShow()
                    if (findNavController().currentDestination?.id == R.id.settingFragment) {
                        findNavController().navigate(R.id.action_settingFragment_to_myTranslatorHistoryFragment)
                    }
                }else{
                    interAd.showAd(activity,"navi_open_history",
                        object : IKShowAdListener {
                            // On a successful show, the view model is told an interstitial
                            // appeared, and navigation follows at once rather than on dismissal.
                            override fun onAdsShowed() {
                                super.onAdsShowed()
                                mViewModel.interShow()
                                if (findNavController().currentDestination?.id == R.id.settingFragment) {
                                    findNavController().navigate(R.id.action_settingFragment_to_myTranslatorHistoryFragment)
                                }
                            }

                            override fun onAdsShowFail(error: IKAdError) {
                                // Unlike the success path, this path runs inside isAlive and does
                                // not record interShow, so a failed ad is not counted.
                                isAlive {
                                    if (findNavController().currentDestination?.id == R.id.settingFragment) {
                                        findNavController().navigate(R.id.action_settingFragment_to_myTranslatorHistoryFragment)
                                    }
                                }
                            }

                            override fun onAdsDismiss() {}
                        },

                        object : IKLoadingsAdListener(2000){
                            override fun onShow() {
                                dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
                            }

                            override fun onClose() {
                                // Three dismissal attempts, each in its own runCatching so one
                                // failure still lets the next run. The last one dismisses any
                                // SampleDialogLoading still held by the fragment manager.
                                runCatching {
                                    dialogLoading.dismissAllowingStateLoss()
                                }
                                runCatching {
                                    dialogLoading.closeDialogNow()
                                }
                                runCatching {
                                    (activity as FragmentActivity).supportFragmentManager.fragments.forEach {
                                        if (it is SampleDialogLoading) {
                                            it.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            } catch (_: Exception) {
            }
        }

    }

    /**
     * Shows the rating bottom sheet. Ads are hidden first through setAdVisibility(false), and the
     * lambda given to setContentView sets visibility true, which makes the adVisibility observer
     * reload both ads. The sheet opens on initialView. Yes switches to the star picker, and no
     * dismisses the sheet and opens the store listing.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showRatingDialog() {
        isAlive{ context ->
            mViewModel.setAdVisibility(false)
            val ratingBinding: RatingAppBottomSheetBinding = RatingAppBottomSheetBinding.inflate(layoutInflater)
            ratingBinding.initialView.visibility=View.VISIBLE

            // Holds the last whole-star rating. It stays null until the rating bar first reports a
            // change.
            val ratingUsValue: MutableLiveData<Int> = MutableLiveData()

            ratingBinding.customRatingBar.setCallbackRatingView(object :
                MyRatingView.RatingChangeCallback {
                @SuppressLint("StringFormatInvalid")
                override fun onRatingChange(previousRating: Float, currentRating: Float) {
                    // toInt truncates toward zero, so 3.5 stars counts as 3.
                    val ratinginInt = currentRating.toInt()
                    Log.d(
                        "mmmmm________",
                        "onRatingChange: $ratinginInt"
                    )
                    // Picks icon and texts per rating. 1 and 2 use oh_we_re_sorry, 3 thanks but
                    // asks for feedback, and 4 and 5 share we_love_you_too. 0 reuses the five-star
                    // icon with thanks_for_you_support. Any other value leaves the views unchanged
                    // but is still stored below.
                    when (ratinginInt) {
                        0 -> {
                            Glide.with(ratingBinding.imgRateIcon.context)
                                .load(R.drawable.five_star_icon)
                                .into(ratingBinding.imgRateIcon)
                            ratingBinding.tvRateHeading.text =
                                getString(R.string.thanks_for_you_support)
                            ratingBinding.tvSubHeading.text =
                                getString(R.string.we_would_greatly_appreciate_if_you_can_rate_us)
                        }

                        1 -> {
                            Glide.with(ratingBinding.imgRateIcon.context)
                                .load(R.drawable.one_star_icon)
                                .into(ratingBinding.imgRateIcon)
                            ratingBinding.tvRateHeading.text = getString(R.string.oh_we_re_sorry)
                            ratingBinding.tvSubHeading.text =
                                getString(R.string.please_leave_us_some_feedback)
                        }

                        2 -> {
                            Glide.with(ratingBinding.imgRateIcon.context)
                                .load(R.drawable.two_star_icon)
                                .into(ratingBinding.imgRateIcon)
                            ratingBinding.tvRateHeading.text = getString(R.string.oh_we_re_sorry)
                            ratingBinding.tvSubHeading.text =
                                getString(R.string.please_leave_us_some_feedback)
                        }

                        3 -> {
                            Glide.with(ratingBinding.imgRateIcon.context)
                                .load(R.drawable.three_star_icon)
                                .into(ratingBinding.imgRateIcon)
                            ratingBinding.tvRateHeading.text =
                                getString(R.string.thanks_for_you_support)
                            ratingBinding.tvSubHeading.text =
                                getString(R.string.please_leave_us_some_feedback)
                        }

                        4 -> {
                            Glide.with(ratingBinding.imgRateIcon.context)
                                .load(R.drawable.four_star_icon)
                                .into(ratingBinding.imgRateIcon)
                            ratingBinding.tvRateHeading.text = getString(R.string.we_love_you_too)
                            ratingBinding.tvSubHeading.text =
                                getString(R.string.your_support_is_our_biggest_movitation)
                        }

                        5 -> {
                            Glide.with(ratingBinding.imgRateIcon.context)
                                .load(R.drawable.five_star_icon)
                                .into(ratingBinding.imgRateIcon)
                            ratingBinding.tvRateHeading.text = getString(R.string.we_love_you_too)
                            ratingBinding.tvSubHeading.text =
                                getString(R.string.your_support_is_our_biggest_movitation)
                        }
                    }

                    // Stored after the views update. The rate button reads it.
                    ratingUsValue.value = ratinginInt
                }
            })
            ratingBinding.btnRateUS.setOnClickListener {
                // A rating of 1 to 5 opens the store listing for this package and then dismisses
                // the sheet. 0 shows a toast and returns early, keeping the sheet open. A null
                // value, when no rating was ever reported, matches no branch and just dismisses
                // the sheet.
                when (ratingUsValue.value) {
                    1, 2, 3, 4, 5 -> {
                        // Rating is between 1 and 5, perform the action
                        try {
                            context.browse("http://play.google.com/store/apps/details?id=" + activity?.packageName)
                        } catch (_: Exception) {
                        }
                    }
                    0 -> {
                        // Handle the case when ratingUsValue is 0
                        Toast.makeText(context, getString(R.string.please_select_a_rating),Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }

                val bottomSheet = CustomBottomSheet.getInstance(context)
                bottomSheet?.dismissDialog()
            }

            // The cross only dismisses the sheet.
            ratingBinding.croseImage.setOnClickListener {
                val bottomSheet = CustomBottomSheet.getInstance(context)
                bottomSheet?.dismissDialog()
            }
            // The no button dismisses the sheet first and then opens the same store listing as the
            // rate button.
            ratingBinding.noBtn.setOnClickListener {
                val bottomSheet = CustomBottomSheet.getInstance(context)
                bottomSheet?.dismissDialog()
                try {
                    context.browse(
                        "http://play.google.com/store/apps/details?id=" + activity?.packageName
                    )
                } catch (_: Exception) {
                }

            }

            // Swaps the first panel for the star picker.
            ratingBinding.yesBtn.setOnClickListener {
                ratingBinding.initialView.visibility=View.GONE
                ratingBinding.ratingView.visibility=View.VISIBLE
            }
            // setContentView receives the root view, a true flag and the lambda that restores ad
            // visibility. showDialog is skipped if getInstance or setContentView yields null.
            val bottomSheetDialog = CustomBottomSheet.getInstance(context)
            val sheetDialog = bottomSheetDialog?.setContentView(
                ratingBinding.root,
                true,
                {
                    mViewModel.setAdVisibility(true)
                }
            )
            sheetDialog?.showDialog()
        }
    }



    /**
     * Factory that stores the two strings under the same keys onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SettingFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
