/*
 * Shows the dictionary onboarding page, wires its skip and next buttons to navigation, and fills
 * an ad container with a native ad whose look comes from remote config. After the view exists,
 * configViewModel.init() runs and adVisibility is observed; each emission calls showNativeAd,
 * which reads the first onboard_use_dictionary entry to pick an ad layout, a matching shimmer
 * layout and a call-to-action tint before handing them to adsView.loadAd. The ad listener writes
 * isLoadedNative, which later decides whether hiding the ad keeps its space. Both buttons navigate
 * only while this fragment is the current destination.
 */
package com.example.inovativetranslator.View.Fragments

import android.app.Activity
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
import com.example.inovativetranslator.databinding.FragmentOnBoardingDictionaryBinding

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back into
 * param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OnBoardingDictionaryFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onCreateView; any access before that, such as from showNativeAd, throws because
     * the property is lateinit.
     */
    lateinit var binding: FragmentOnBoardingDictionaryBinding
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Starts true so a hide before any ad result makes the container INVISIBLE; onAdShowFail sets
     * it false, after which hides leave the visibility unchanged.
     */
    var isLoadedNative: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnBoardingDictionaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All listener, init and observer setup happens inside this block, and the activity it
        // supplies is used to inflate the ad view.
        isAlive { safeActivity ->

            binding.skip.setOnClickListener {
                navigateToHome(it)
            }
            binding.nextBtn.setOnClickListener {
                openDictionary(it)
            }

            configViewModel.init()

            // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed and binding
            // is not touched afterwards.
            configViewModel.adVisibility.observe(viewLifecycleOwner, Observer {
                showNativeAd(it, safeActivity)
            })
        }

    }

    /**
     * When visible is false, only the visibility changes and no ad is loaded; when true, the
     * container is shown, or hidden with GONE if the config list is empty.
     */
    private fun showNativeAd(visible: Boolean, safeActivity: Activity) {
        if (visible) {
            binding.adsView.visibility = View.VISIBLE
            val arrayList = configViewModel.configs.onboard_use_dictionary
            if (arrayList.isNotEmpty()) {
                val ctr_color: String = arrayList[0].ctr_color
                // The layout comes from two keys: cta_position "top" picks the _top family, and
                // native_design_type picks the variant. For example, "top" with "4" gives
                // ad_native_view_fourth_top, while any other position with "9" falls to
                // ad_native_view_third. Type "1" gives the same layout in both branches.
                val layoutId = if (arrayList[0].cta_position == "top") when (arrayList[0].native_design_type) {
                    "1" -> R.layout.ad_native_view_first
                    "2" -> R.layout.ad_native_view_second_top
                    "3" -> R.layout.ad_native_view_third_top
                    "4" -> R.layout.ad_native_view_fourth_top
                    "5" -> R.layout.ad_native_view_fifth_top
                    "6" -> R.layout.ad_native_view_sixth_top
                    else -> R.layout.ad_native_view_third_top
                } else when (arrayList[0].native_design_type) {
                    "1" -> R.layout.ad_native_view_first
                    "2" -> R.layout.ad_native_view_second
                    "3" -> R.layout.ad_native_view_third
                    "4" -> R.layout.ad_native_view_fourth
                    "5" -> R.layout.ad_native_view_fifth
                    "6" -> R.layout.ad_native_view_sixth
                    else -> R.layout.ad_native_view_third
                }

                // Uses the same two keys and the same fallback as layoutId so that the placeholder
                // matches the ad. For example, "top" with "6" gives ad_sixth_shimmer_top.
                val layoutIdShimmer = if (arrayList[0].cta_position == "top") when (arrayList[0].native_design_type) {
                    "1" -> R.layout.ad_shimmer_first
                    "2" -> R.layout.ad_shimmer_second_top
                    "3" -> R.layout.ad_shimmer_third_top
                    "4" -> R.layout.ad_shimmer_fourth_top
                    "5" -> R.layout.ad_shimmer_fifth_top
                    "6" -> R.layout.ad_sixth_shimmer_top
                    else -> R.layout.ad_shimmer_third_top
                } else when (arrayList[0].native_design_type) {
                    "1" -> R.layout.ad_shimmer_first
                    "2" -> R.layout.ad_shimmer_second
                    "3" -> R.layout.ad_shimmer_third
                    "4" -> R.layout.ad_shimmer_fourth
                    "5" -> R.layout.ad_shimmer_fifth
                    "6" -> R.layout.ad_sixth_shimmer
                    else -> R.layout.ad_shimmer_third
                }

                // The safe cast gives null if the root of the layout is not an IkmWidgetAdLayout,
                // and then the whole let block is skipped.
                val adView = LayoutInflater.from(safeActivity)
                    .inflate(layoutId, null, false) as? IkmWidgetAdLayout

                // Each required view missing from the layout makes the ?: return leave
                // showNativeAd with nothing loaded, while adsView is already VISIBLE.
                adView?.let {addedView->

                    val headline: TextView =
                        addedView.findViewById(R.id.custom_headline) ?: return
                    addedView.setTitleView(headline)

                    val bodyView: TextView = addedView.findViewById(R.id.custom_body) ?: return
                    addedView.setBodyView(bodyView)

                    val callToActionView: TextView =
                        addedView.findViewById(R.id.custom_call_to_action) ?: return
                    addedView.setCallToActionView(callToActionView)

                    // ctr_color is stored without the leading "#". If the value does not parse,
                    // the exception is swallowed and the button keeps the tint from its layout.
                    try {
                        val colorStateList: ColorStateList = ColorStateList.valueOf(
                            Color.parseColor("#$ctr_color")
                        )
                        addedView.callToActionView?.backgroundTintList = colorStateList
                    } catch (ignored: Exception) {
                    }
                    // The media and icon views are optional, so layouts without them set null on
                    // the ad view instead of failing.
                    val mediaView: IkmWidgetMediaView? =
                        addedView.findViewById(R.id.custom_media)
                    if (mediaView != null) {
                        addedView.mediaView = mediaView
                    } else {
                        addedView.mediaView = null
                    }


                    val iconView: ImageView? = addedView.findViewById(R.id.adAppIcon)
                    if (iconView != null) {
                        addedView.iconView = iconView
                    } else {
                        addedView.iconView = null
                    }

                    // The key "onboard_use_dictionary" matches the config list read above. The
                    // shimmer layout is passed by id, and the listener reports the outcome
                    // asynchronously.
                    binding.adsView.loadAd(
                        layoutIdShimmer, addedView,"onboard_use_dictionary",
                        object : IKShowWidgetAdListener {
                            // On failure the card around the ad is removed with GONE, and
                            // isLoadedNative becomes false so later hides leave the visibility
                            // unchanged.
                            override fun onAdShowFail(error: IKAdError) {
                                isLoadedNative = false
                                binding.cardView4.visibility = View.GONE

                            }

                            override fun onAdShowed() {
                                isLoadedNative = true

                            }
                        })
                    return@let addedView
                }
                // This runs even when adView was null, so the container stays visible in that case
                // as well.
                binding.adsView.visibility = View.VISIBLE

            } else {
                binding.adsView.visibility = View.GONE
            }
        } else {
            if (isLoadedNative)
                binding.adsView.visibility = View.INVISIBLE
        }
    }

    private fun navigateToHome(it: View?) {

        val findNavController = findNavController()
        val currentDestination = findNavController.currentDestination
        // The check means only the first tap navigates. After that the current destination has
        // changed, so a repeated tap does nothing and does not ask the controller for an action it
        // may not have.
        if (currentDestination != null && currentDestination.id == R.id.OnBoardingDictionaryFragment) {
            findNavController.navigate(R.id.action_WelcomeFragment_to_myTranslatorHomeFragment)
        }

    }

    private fun openDictionary(it: View?) {

        val findNavController = findNavController()
        val currentDestination = findNavController.currentDestination
        val text="Your Text Here"
        val isSplashFragment = true
        // The directions carry the fixed values true and "Your Text Here" as the isSplash and text
        // arguments.
        val directions = OnBoardingDictionaryFragmentDirections.actionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment(
            isSplashFragment,
            text
        )
        if (currentDestination != null && currentDestination.id == R.id.OnBoardingDictionaryFragment) {
            findNavController.navigate(directions)
        }

    }

    /**
     * Puts both strings into the arguments Bundle under the ARG_ keys so that onCreate can restore
     * them after the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingDictionaryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
