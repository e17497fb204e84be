/*
 * Runs the camera-translation onboarding screen. Skip leads to the home fragment and next leads to
 * the camera fragment. Once the config view model reports that ads may show, the first entry of
 * its onboard_camera_translate config chooses a native ad layout and a matching shimmer layout.
 * The chosen views are bound into an IkmWidgetAdLayout and handed to adsView to load. The flag
 * isLoadedNative records the last show result and decides how the ad area is hidden later. The
 * binding must be inflated in onCreateView before onViewCreated wires the listeners and the
 * observer.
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
import com.example.inovativetranslator.databinding.FragmentOnBoardingCameraTranslationBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OnBoardingCameraTranslationFragment : Fragment() {


    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnBoardingCameraTranslationBinding
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Resolved by Koin lazily on first access, so the call to init below is what first creates the
     * view model.
     */
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Starts true so that a false visibility value arriving before any load result still hides the
     * ad area; onAdShowFail sets it to false and onAdShowed sets it back to true.
     */
    var isLoadedNative = true

    /**
     * Reads the same keys that newInstance writes, and leaves both fields null when the fragment
     * has no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            FragmentOnBoardingCameraTranslationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All wiring happens inside isAlive, which supplies the activity later used as the
        // inflation context for the ad layout.
        isAlive { activity ->

            binding.skip.setOnClickListener {
                // The destination check makes a second tap after navigation has already left this
                // screen do nothing, instead of letting navigate fail on an action the new
                // destination does not own.
                if (findNavController().currentDestination?.id == R.id.OnBoardingCameraTranslationFragment) {
                    findNavController().navigate(R.id.action_OnBoardingCameraTranslationFragment_to_myTranslatorHomeFragment)

                }
            }
            binding.nextBtn.setOnClickListener {

                // Uses the generated Directions class, so both arguments are type-checked against
                // the navigation graph.
                val action =
                    OnBoardingCameraTranslationFragmentDirections.actionOnBoardingCameraTranslationFragmentToMyTranslaterCameraFragment(
                        true,
                        "Your Text Here"
                    )
                if (findNavController().currentDestination?.id == R.id.OnBoardingCameraTranslationFragment) {
                    findNavController().navigate(action)

                }
            }
            // Called before adVisibility and configs are read below.
            configViewModel.init()


            val adVisibility = configViewModel.adVisibility

            // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
            // Each true value inflates a new ad view and calls loadAd again.
            adVisibility.observe(viewLifecycleOwner, Observer<Boolean> {
                if (it) {
                    binding.adsView.visibility = View.VISIBLE
                    // Only the first entry of this list is consulted; an empty list takes the
                    // branch that hides the ad area.
                    val configs = configViewModel.configs.onboard_camera_translate
                    if (configs.isNotEmpty()) {
                        val ctrColor = configs[0].ctr_color

                        // For example, cta_position "top" with native_design_type "4" gives
                        // ad_native_view_fourth_top. Type "1" maps to the same layout in both
                        // branches, and any unlisted type, including null, falls back to the third
                        // design.
                        val layoutValue = if (configs[0].cta_position == "top") {
                            when (configs[0].native_design_type) {
                                "1" -> R.layout.ad_native_view_first
                                "2" -> R.layout.ad_native_view_second_top
                                "3" -> R.layout.ad_native_view_third_top
                                "4" -> R.layout.ad_native_view_fourth_top
                                "5" -> R.layout.ad_native_view_fifth_top
                                "6" -> R.layout.ad_native_view_sixth_top
                                else -> R.layout.ad_native_view_third_top
                            }
                        } else {
                            when (configs[0].native_design_type) {
                                "1" -> R.layout.ad_native_view_first
                                "2" -> R.layout.ad_native_view_second
                                "3" -> R.layout.ad_native_view_third
                                "4" -> R.layout.ad_native_view_fourth
                                "5" -> R.layout.ad_native_view_fifth
                                "6" -> R.layout.ad_native_view_sixth
                                else -> R.layout.ad_native_view_third
                            }
                        }
                        // Picked with the same two keys as layoutValue, so the placeholder matches
                        // the ad design: "top" with "4" gives ad_shimmer_fourth_top.
                        val shimmerValue = if (configs[0].cta_position == "top") {
                            when (configs[0].native_design_type) {
                                "1" -> R.layout.ad_shimmer_first
                                "2" -> R.layout.ad_shimmer_second_top
                                "3" -> R.layout.ad_shimmer_third_top
                                "4" -> R.layout.ad_shimmer_fourth_top
                                "5" -> R.layout.ad_shimmer_fifth_top
                                "6" -> R.layout.ad_sixth_shimmer_top
                                else -> R.layout.ad_shimmer_third_top
                            }
                        } else {
                            when (configs[0].native_design_type) {
                                "1" -> R.layout.ad_shimmer_first
                                "2" -> R.layout.ad_shimmer_second
                                "3" -> R.layout.ad_shimmer_third
                                "4" -> R.layout.ad_shimmer_fourth
                                "5" -> R.layout.ad_shimmer_fifth
                                "6" -> R.layout.ad_sixth_shimmer
                                else -> R.layout.ad_shimmer_third
                            }
                        }

                        // Inflated without a parent. If the root is not an IkmWidgetAdLayout, the
                        // cast yields null and the binding block is skipped, but adsView is still
                        // made visible below.
                        val adView = LayoutInflater.from(activity)
                            .inflate(layoutValue, null, false) as? IkmWidgetAdLayout
                        adView?.let { nativeAd ->
                            val headlineView = nativeAd.findViewById<TextView>(R.id.custom_headline)
                                ?: return@Observer
                            nativeAd.setTitleView(headlineView)
                            val bodyView = nativeAd.findViewById<TextView>(R.id.custom_body)
                                ?: return@Observer
                            nativeAd.setBodyView(bodyView)
                            val ctaView =
                                nativeAd.findViewById<TextView>(R.id.custom_call_to_action)
                                    ?: return@Observer
                            nativeAd.setCallToActionView(ctaView)

                            try {
                                // The config value lacks the hash sign, so "FF0000" becomes
                                // "#FF0000". A value parseColor rejects throws, and the catch then
                                // leaves the layout's own button tint in place.
                                val tintColor = ColorStateList.valueOf(Color.parseColor("#$ctrColor"))
                                nativeAd.callToActionView?.backgroundTintList = tintColor
                            } catch (e: Exception) {
                            }

                            val mediaView =
                                nativeAd.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                            // Layouts without a custom_media view register null instead.
                            if (mediaView != null) nativeAd.setMediaView(mediaView) else nativeAd.setMediaView(
                                null
                            )

                            val iconView = nativeAd.findViewById<ImageView>(R.id.adAppIcon)
                            // The icon view is registered when the layout has one;
                            // otherwise null is passed.
                            if (iconView != null) nativeAd.setIconView(iconView) else nativeAd.setIconView(
                                null
                            )

                            // The placement key passed here is the same name as the config list
                            // read above.
                            binding.adsView.loadAd(
                                shimmerValue, nativeAd, "onboard_camera_translate",
                                object : IKShowWidgetAdListener {
                                    override fun onAdShowFail(error: IKAdError) {
                                        // After a failed show, cardView4 is removed. A later false
                                        // visibility then leaves adsView as it is, because
                                        // isLoadedNative is false.
                                        isLoadedNative = false
                                        binding.cardView4.visibility = View.GONE

                                    }

                                    override fun onAdShowed() {

                                        isLoadedNative = true

                                    }



                                })
                        }
                        binding.adsView.visibility = View.VISIBLE


                    } else {
                        binding.adsView.visibility = View.GONE
                    }
                } else {
                        // INVISIBLE keeps the space the ad area occupies, unlike the GONE used
                        // when the config list is empty.
                        if (isLoadedNative) binding.adsView.visibility = View.INVISIBLE
                }
            })
        }











    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OnBoardingCameraTranslationFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingCameraTranslationFragment().apply {
                // These keys are the same literal strings onCreate reads, so both values survive
                // fragment recreation through the arguments bundle.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
