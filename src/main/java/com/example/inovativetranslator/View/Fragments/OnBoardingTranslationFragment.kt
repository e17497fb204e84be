/*
 * Shows the onboarding translation screen and sends the user to the translator home screen from
 * either of its two buttons. It also fills an ad slot whose look comes from remote config.
 * onCreateView inflates the binding that every later step reads, and onViewCreated then wires the
 * buttons and observes adVisibility. On each true emission, the observer picks an ad layout and a
 * loading layout from the first onboard_text_translate entry, binds the headline, body,
 * call-to-action, media and icon views, and hands the view to adsView.loadAd. isLoadedNative
 * records whether the last show failed, and it decides how a false emission hides the slot.
 */
package com.example.inovativetranslator.View.Fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentOnBoardingTranslationBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OnBoardingTranslationFragment : Fragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws. The click listeners and the ad
     * observer reach every view through it.
     */
    lateinit var binding: FragmentOnBoardingTranslationBinding
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Starts true. onAdShowFail sets it to false and onAdShowed sets it back to true. While it is
     * true, a false adVisibility makes adsView INVISIBLE; after a failure adsView is left
     * untouched, because cardView4 is already gone.
     */
    var isLoadedNative = true
    /**
     * Resolved lazily through Koin's viewModel delegate on first access, and scoped to this
     * fragment.
     */
    val configViewModel: ConfigViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments, as when it is created without newInstance, both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnBoardingTranslationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs inside isAlive, whose block supplies the activity used later to inflate
        // the ad layout.
        isAlive { activity ->
            // Set click listeners for buttons
            binding.skip.setOnClickListener {
                // Navigation only happens while this fragment is still the current destination. A
                // repeated tap after the first navigation has begun therefore does nothing,
                // instead of asking the new destination for an action it lacks, which Navigation
                // rejects with an exception.
                if (findNavController().currentDestination?.id == R.id.myOnBoardingTranslationFragment) {
                    findNavController().navigate(
                        R.id.action_myOnBoardingTranslationFragment_to_myTranslatorHomeFragment
                    )
                }
            }

            binding.nextBtn.setOnClickListener {
                // Passes isSplash as true and a fixed text, and leaves extractedText at its
                // default "extractedText".
                val action =
                    OnBoardingTranslationFragmentDirections.actionWelcomeFragmentToMyTranslatorHomeFragment(
                        true, "Your Text Here"
                    )
                // Same guard as the skip button, so a double tap navigates only once.
                if (findNavController().currentDestination?.id == R.id.myOnBoardingTranslationFragment) {
                    findNavController().navigate(
                        action
                    )
                }
            }

            configViewModel.init()
            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed, and a re-created view registers a fresh one.
            configViewModel.adVisibility.observe(
                viewLifecycleOwner
            ) { adsVisibility ->
                    if (adsVisibility) {
                        // The slot is shown before any layout is chosen. If a required child view
                        // is missing below, the observer returns early and the slot stays visible
                        // without an ad.
                        binding.adsView.visibility = View.VISIBLE
                        configViewModel.configs.apply {
                            // Only the first entry of onboard_text_translate is used. An empty
                            // list goes to the else branch and hides the slot.
                            if (onboard_text_translate.isNotEmpty()) {
                                val ctrColor = onboard_text_translate[0].ctr_color
                                // A cta_position of "top" selects the _top variant of each design.
                                // Example: position "top" with design "4" gives
                                // ad_native_view_fourth_top, while any other position with design
                                // "9" falls to else and gives ad_native_view_third. Design "1"
                                // maps to ad_native_view_first either way.
                                val layoutId = if (onboard_text_translate[0].cta_position == "top") {
                                    when (onboard_text_translate[0].native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second_top
                                        "3" -> R.layout.ad_native_view_third_top
                                        "4" -> R.layout.ad_native_view_fourth_top
                                        "5" -> R.layout.ad_native_view_fifth_top
                                        "6" -> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                } else {
                                    when (onboard_text_translate[0].native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second
                                        "3" -> R.layout.ad_native_view_third
                                        "4" -> R.layout.ad_native_view_fourth
                                        "5" -> R.layout.ad_native_view_fifth
                                        "6" -> R.layout.ad_native_view_sixth
                                        else -> R.layout.ad_native_view_third
                                    }
                                }

                                // Uses the same position and design rules as layoutId, so the
                                // loading layout passed to loadAd pairs with the ad layout. For
                                // example, "top" with "6" gives ad_sixth_shimmer_top alongside
                                // ad_native_view_sixth_top.
                                val shimmerLayoutId =
                                    if (onboard_text_translate[0].cta_position == "top") {
                                        when (onboard_text_translate[0].native_design_type) {
                                            "1" -> R.layout.ad_shimmer_first
                                            "2" -> R.layout.ad_shimmer_second_top
                                            "3" -> R.layout.ad_shimmer_third_top
                                            "4" -> R.layout.ad_shimmer_fourth_top
                                            "5" -> R.layout.ad_shimmer_fifth_top
                                            "6" -> R.layout.ad_sixth_shimmer_top
                                            else -> R.layout.ad_shimmer_third_top
                                        }
                                    } else {
                                        when (onboard_text_translate[0].native_design_type) {
                                            "1" -> R.layout.ad_shimmer_first
                                            "2" -> R.layout.ad_shimmer_second
                                            "3" -> R.layout.ad_shimmer_third
                                            "4" -> R.layout.ad_shimmer_fourth
                                            "5" -> R.layout.ad_shimmer_fifth
                                            "6" -> R.layout.ad_sixth_shimmer
                                            else -> R.layout.ad_shimmer_third
                                        }
                                    }


                                // Inflated with no parent so it can be handed to adsView as a
                                // detached view. If the root is not an IkmWidgetAdLayout, the safe
                                // cast yields null, both following blocks are skipped and no ad is
                                // loaded.
                                LayoutInflater.from(
                                    activity
                                )
                                    .inflate(layoutId, null, false)
                                    .let { view ->
                                        view as? IkmWidgetAdLayout
                                    }?.apply {
                                        // Headline, body and call-to-action are required. If any
                                        // of these ids is absent from the chosen layout,
                                        // return@observe ends handling of this emission before
                                        // loadAd is reached.
                                        val adHeadline =
                                            findViewById<TextView>(R.id.custom_headline) ?: return@observe
                                        this.titleView = adHeadline

                                        // Obtain body view and assign it
                                        val adBody =
                                            findViewById<TextView>(R.id.custom_body) ?: return@observe
                                        this.bodyView = adBody

                                        // Obtain call-to-action view and assign it
                                        val adCallToAction = findViewById<TextView>(
                                            R.id.custom_call_to_action
                                        )
                                            ?: return@observe
                                        this.callToActionView = adCallToAction

                                        // An invalid configured colour leaves the default tint
                                        try {
                                            // ctr_color is expected without a leading hash, so
                                            // "FF5722" becomes "#FF5722". A value that already
                                            // starts with '#' becomes "##..." and fails to parse.
                                            val tintColor =
                                                ColorStateList.valueOf(Color.parseColor("#" + ctrColor))
                                            // The tint is applied through callToActionView, which
                                            // was assigned just above.
                                            this.callToActionView?.backgroundTintList = tintColor
                                        } catch (e: Exception) {
                                        }

                                        // Media and icon views are optional. A layout without them
                                        // sets the matching property to null instead of returning
                                        // early.
                                        val mediaView =
                                            findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                        if (mediaView != null) {
                                            this.mediaView = mediaView
                                        } else {
                                            this.mediaView = null
                                        }

                                        val adImageIcon =
                                            findViewById<ImageView>(R.id.adAppIcon)
                                        // The icon is bound when the layout provides one.
                                        if (adImageIcon != null) {
                                            this.iconView = adImageIcon
                                        } else {
                                            this.iconView = null
                                        }
                                    }?.let { adView ->
                                        binding.adsView.loadAd(shimmerLayoutId, adView,
                                            "onboard_text_translate", object : IKShowWidgetAdListener {
                                                override fun onAdShowed() {
                                                    // Restores the flag after an earlier failure, so a
                                                    // later false visibility makes the slot INVISIBLE
                                                    // again.
                                                    isLoadedNative = true
                                                }

                                                override fun onAdShowFail(error: IKAdError) {
                                                    // Clearing the flag stops a later false emission
                                                    // from changing adsView. cardView4 is hidden so the
                                                    // failed slot takes no space.
                                                    isLoadedNative = false
                                                    binding.cardView4.visibility = View.GONE
                                                }

                                                override fun onAdClick() {
                                                    super.onAdClick()
                                                }
                                            })
                                    }
                                binding.adsView.visibility = View.VISIBLE
                            } else {
                                // Uses GONE rather than INVISIBLE, so with no config entry the
                                // slot gives up its space.
                                binding.adsView.visibility = View.GONE
                            }
                        }
                    } else {
                        // INVISIBLE keeps the slot's space. After a show failure the flag is false
                        // and adsView keeps whatever visibility it had.
                        if (isLoadedNative) {
                            binding.adsView.visibility = View.INVISIBLE
                        }
                    }
                }
        }

    }

    companion object {
        /**
         * Exposes newInstance to Java callers as a static method on the class.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingTranslationFragment().apply {
                // Both strings go into the arguments bundle under the keys that onCreate reads
                // back, so they survive the system re-creating the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
