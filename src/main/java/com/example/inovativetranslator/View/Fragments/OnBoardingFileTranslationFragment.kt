/*
 * Builds the file-translation onboarding page and places a native ad on it. The skip and next
 * buttons each navigate only while this fragment is the current navigation destination. The next
 * button passes true and a placeholder string to the document-translation screen. For the ad,
 * ConfigViewModel is initialised and its adVisibility is observed. When ads are on, the first
 * onboard_file_translate config entry picks the ad and shimmer layouts, the ad's text, media and
 * icon views are wired, and the result goes to binding.adsView.loadAd. The isLoadedNative flag,
 * set by the ad listener, decides whether later hides apply.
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentOnBoardingFileTranslationBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFileTranslationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnBoardingFileTranslationBinding
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Resolved lazily through Koin on first access, which here is the init() call in
     * onViewCreated.
     */
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Starts true and is changed only by the ad listener: true after a shown ad, false after a
     * show failure.
     */
    var isLoadedNative: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOnBoardingFileTranslationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this@OnBoardingFileTranslationFragment.isAlive { activity ->
            binding.skip.setOnClickListener {
                // The destination check stops a fast double tap from navigating twice. After the
                // first navigation the current destination has changed, and navigating again from
                // there would throw.
                if (findNavController().currentDestination?.id == R.id.OnBoardingFileTranslationFragment) {
                    findNavController().navigate(R.id.action_WelcomeFragment_to_myTranslatorHomeFragment)
                }
            }
            binding.nextBtn.setOnClickListener {

                // Generated Safe Args call that carries true and a placeholder text as the
                // destination's arguments.
                val action =
                    OnBoardingFileTranslationFragmentDirections.actionOnBoardingCameraTranslationFragmentToDocumetTranslaterFragment(
                        true,
                        "Your Text Here"
                    )
                if (findNavController().currentDestination?.id == R.id.OnBoardingFileTranslationFragment) {
                    findNavController().navigate(action)
                }
            }
            // Called before adVisibility is observed, inside the same block as the click
            // listeners.
            configViewModel.init()

            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and a recreated view does not stack observers.
            configViewModel.adVisibility.observe(
                viewLifecycleOwner,
                Observer { isAdVisible ->
                    if (isAdVisible!!) {
                        binding.adsView.visibility = View.VISIBLE
                        configViewModel.configs.onboard_file_translate.let { ad ->
                            if (ad.isNotEmpty()) {
                                val bgColor = ad[0].ctr_color
                                // Any cta_position other than "top" uses the plain variants. Any
                                // unknown design type falls back to the third design. For example,
                                // "top" with "4" gives ad_native_view_fourth_top, and "top" with
                                // "9" gives ad_native_view_third_top.
                                val layoutId = if (ad[0].cta_position == "top") {
                                    when (ad[0].native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second_top
                                        "3" -> R.layout.ad_native_view_third_top
                                        "4" -> R.layout.ad_native_view_fourth_top
                                        "5" -> R.layout.ad_native_view_fifth_top
                                        "6" -> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                } else {
                                    when (ad[0].native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second
                                        "3" -> R.layout.ad_native_view_third
                                        "4" -> R.layout.ad_native_view_fourth
                                        "5" -> R.layout.ad_native_view_fifth
                                        "6" -> R.layout.ad_native_view_sixth
                                        else -> R.layout.ad_native_view_third
                                    }
                                }
                                // Mirrors the layout choice above, so the shimmer matches the ad
                                // it stands in for. For example, "top" with "4" gives
                                // ad_shimmer_fourth_top.
                                val shimmerLayoutId = if (ad[0].cta_position == "top") {
                                    when (ad[0].native_design_type) {
                                        "1" -> R.layout.ad_shimmer_first
                                        "2" -> R.layout.ad_shimmer_second_top
                                        "3" -> R.layout.ad_shimmer_third_top
                                        "4" -> R.layout.ad_shimmer_fourth_top
                                        "5" -> R.layout.ad_shimmer_fifth_top
                                        "6" -> R.layout.ad_sixth_shimmer_top
                                        else -> R.layout.ad_shimmer_third_top
                                    }
                                } else {
                                    when (ad[0].native_design_type) {
                                        "1" -> R.layout.ad_shimmer_first
                                        "2" -> R.layout.ad_shimmer_second
                                        "3" -> R.layout.ad_shimmer_third
                                        "4" -> R.layout.ad_shimmer_fourth
                                        "5" -> R.layout.ad_shimmer_fifth
                                        "6" -> R.layout.ad_sixth_shimmer
                                        else -> R.layout.ad_shimmer_third
                                    }
                                }
                                // Inflated with no parent, so the root's layout params are not
                                // applied until loadAd places it.
                                val view = LayoutInflater.from(activity)
                                    .inflate(layoutId, null, false)
                                // If the inflated root is not an IkmWidgetAdLayout, no ad is
                                // loaded, but adsView is still made visible below.
                                val adView = view as? IkmWidgetAdLayout
                                if (adView != null) {
                                    // A missing headline, body or call-to-action view leaves the
                                    // let block at once. In that case loadAd is skipped and the
                                    // later visibility line does not run.
                                    val adHeadLine = adView.findViewById<TextView>(R.id.custom_headline) ?: return@let
                                    adView.titleView = adHeadLine
                                    val adBody = adView.findViewById<TextView>(R.id.custom_body) ?: return@let
                                    adView.bodyView = adBody
                                    val adCallToAction = adView.findViewById<TextView>(R.id.custom_call_to_action) ?: return@let
                                    adView.callToActionView = adCallToAction
                                    try {
                                        // The config colour has "#" prepended, so "FF5722" becomes
                                        // "#FF5722". If the text does not parse, Color.parseColor
                                        // throws, and the catch keeps the layout's default tint.
                                        val drawable = ColorStateList.valueOf(Color.parseColor("#$bgColor"))
                                        adView.callToActionView?.backgroundTintList = drawable
                                    } catch (e: Exception) {
                                    }
                                    val adMedia =
                                        adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                    // Media and icon views are optional. When they are absent, the
                                    // fields are set to null rather than left with earlier values.
                                    if (adMedia != null) {
                                        adView.mediaView = adMedia
                                    } else {
                                        adView.mediaView = null
                                    }
                                    val adLogo = adView.findViewById<ImageView>(R.id.adAppIcon)
                                    if (adLogo != null) {
                                        adView.iconView = adLogo
                                    } else {
                                        adView.iconView = null
                                    }
                                    // Shows the shimmer layout while the ad loads. The
                                    // "onboard_file_translate" key is the same name as the config
                                    // list the layouts were chosen from.
                                    binding.adsView.loadAd(shimmerLayoutId, adView, "onboard_file_translate",

                                        object : IKShowWidgetAdListener {
                                            override fun onAdShowed() {
                                                isLoadedNative = true
                                            }

                                            // Hides the surrounding card and clears
                                            // isLoadedNative, so later "ads off" updates no longer
                                            // touch adsView.
                                            override fun onAdShowFail(error: IKAdError) {
                                                isLoadedNative = false
                                                binding.cardView4.visibility = View.GONE
                                            }

                                        }
                                    )
                                }
                                binding.adsView.visibility = View.VISIBLE
                            } else {
                                // An empty config list hides the ad area and removes its space.
                                binding.adsView.visibility = View.GONE
                            }
                        }
                    } else {
                        // INVISIBLE keeps the ad's space in the layout. This step runs only while
                        // no show failure has been recorded.
                        if (isLoadedNative) {
                            binding.adsView.visibility = View.INVISIBLE
                        }
                    }
                })

        }

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingFileTranslationFragment().apply {
                // Stores both strings in the fragment's arguments bundle under "param1" and
                // "param2".
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
