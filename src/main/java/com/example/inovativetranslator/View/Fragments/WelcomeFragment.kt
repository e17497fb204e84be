/*
 * Shows the onboarding welcome screen, sends both of its buttons to the translate screen, and
 * places a native ad whose look comes from remote config. onCreateView inflates the binding, and
 * setupAds then wires the buttons and observes adVisibility on the view lifecycle. Each time the
 * flag is true, the first onboard_welcome config entry picks an ad layout and a matching shimmer
 * layout, and the ad container loads them. isLoadedNative carries the outcome of the last ad show,
 * so a later false flag knows whether to only make the container invisible.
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
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentWelcomeBinding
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

class WelcomeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentWelcomeBinding
    /**
     * Starts true and is set by the ad listener: false after a failed show, true after a
     * successful one. It decides whether a hidden ad flag turns the container INVISIBLE.
     */
    var isLoadedNative=true;
    val configViewModel: ConfigViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was not built through newInstance, so both params
        // then stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. setupAds reads this binding, so it must be set before onViewCreated.
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAds runs through isAlive, which hands it the host activity used to inflate the ad
        // layouts.
        isAlive { activity ->
            setupAds(activity)
        }
    }
    private fun setupAds(activity: Activity) {
        binding.nextBtn.setOnClickListener {
            onNextClicked(this, it)
        }
        binding.skip.setOnClickListener {
            onSkipClicked(this, it)
        }
        // init() is called before the observer is registered.
        configViewModel.init()


        // Tied to viewLifecycleOwner, so the callback stops when the view is destroyed and never
        // touches a stale binding.
        configViewModel.adVisibility.observe(viewLifecycleOwner) {
            if (it) {

                binding.adsView.visibility=View.VISIBLE
                // Only the first entry of onboard_welcome is used, and an empty list hides the ad
                // container.
                configViewModel.configs.onboard_welcome.let {onboardConfig->

                    if (onboardConfig.isNotEmpty()){
                        // Raw colour text without a leading '#', which is added when it is parsed
                        // below.
                        val layResource=  onboardConfig[0].ctr_color

                        // The design type picks the layout family and cta_position "top" picks its
                        // top variant. For example, type "4" with "top" gives
                        // ad_native_view_fourth_top, and an unlisted type such as "7" falls back
                        // to the third design.
                        val layoutResId = when (onboardConfig[0].native_design_type) {
                            "1" ->
                                R.layout.ad_native_view_first
                            "2" -> {
                                if(onboardConfig[0].cta_position=="top")
                                {

                                    R.layout.ad_native_view_second_top
                                }else {
                                    R.layout.ad_native_view_second

                                }                                      }
                            "3"-> {
                                if(onboardConfig[0].cta_position=="top")
                                {

                                    R.layout.ad_native_view_third_top
                                }else {
                                    R.layout.ad_native_view_third

                                }                                       }
                            "4"->
                            {
                                if(onboardConfig[0].cta_position=="top")
                                {

                                    R.layout.ad_native_view_fourth_top
                                }else {
                                    R.layout.ad_native_view_fourth

                                }                           }
                            "5"->
                            {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_native_view_fifth_top
                                }else {
                                    R.layout.ad_native_view_fifth
                                }
                            }
                            "6"->
                            {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_native_view_sixth_top
                                }else {
                                    R.layout.ad_native_view_sixth
                                }
                            }
                            else -> {
                                if(onboardConfig[0].cta_position=="top")
                                {

                                    R.layout.ad_native_view_third_top
                                }else {
                                    R.layout.ad_native_view_third

                                }
                            }
                        }


                        // Uses the same type and position choice as the ad layout, so the
                        // placeholder shown while loading matches the ad's shape.
                        val shimmerResourceLay =  when (onboardConfig[0].native_design_type) {
                            "1" ->
                                R.layout.ad_shimmer_first
                            "2" -> {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_shimmer_second_top
                                }else {
                                    R.layout.ad_shimmer_second
                                }                                          }
                            "3"-> {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_shimmer_third_top
                                }else {
                                    R.layout.ad_shimmer_third
                                }                                            }
                            "4"->
                            {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_shimmer_fourth_top
                                }else {
                                    R.layout.ad_shimmer_fourth
                                }                             }
                            "5"->
                            {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_shimmer_fifth_top
                                }else {
                                    R.layout.ad_shimmer_fifth

                                }                            }
                            "6"->
                            {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_sixth_shimmer_top
                                }else {
                                    R.layout.ad_sixth_shimmer
                                }
                            }
                            else -> {
                                if(onboardConfig[0].cta_position=="top")
                                {
                                    R.layout.ad_shimmer_third_top
                                }else {
                                    R.layout.ad_shimmer_third
                                }
                            }
                        }





                        // With a null parent the root layout params are not applied. If the root
                        // is not an IkmWidgetAdLayout, no ad is loaded but the container is still
                        // made visible below.
                        val adView = LayoutInflater.from(activity).inflate(layoutResId, null, false) as? IkmWidgetAdLayout
                        if (adView != null) {
                            // Headline, body and call-to-action views must all exist. A missing
                            // one returns from this observer call early, leaving the container
                            // visible as set above with no ad loaded.
                            val headline = adView.findViewById<TextView>(R.id.custom_headline) ?: return@observe
                            adView.titleView = headline

                            val body = adView.findViewById<TextView>(R.id.custom_body) ?: return@observe
                            adView.bodyView = body

                            val cta = adView.findViewById<TextView>(R.id.custom_call_to_action) ?: return@observe
                            adView.callToActionView = cta


                            try {

                                // For example, ctr_color "FF5722" becomes "#FF5722". Unparsable
                                // text makes parseColor throw, and the catch leaves the layout's
                                // own tint in place.
                                val color = Color.parseColor("#"+layResource)
                                adView.callToActionView?.setBackgroundTintList(ColorStateList.valueOf(color))
                            }catch (e:java.lang.Exception){
                                // An invalid configured color leaves the default tint
                            }


                            // Media and icon views are optional: a layout without them assigns
                            // null rather than failing.
                            val mediaView = adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                            if (mediaView != null) adView.mediaView = mediaView
                            else adView.mediaView = null
                            val iconView = adView.findViewById<ImageView>(R.id.adAppIcon)
                            if (iconView != null) adView.iconView = iconView
                            else adView.iconView = null
                            // "onboard_welcome" is the placement name passed to the ad container.
                            // The listener reports whether the ad was shown.
                            binding.adsView.loadAd(shimmerResourceLay, adView, "onboard_welcome",object :
                                IKShowWidgetAdListener {
                                override fun onAdShowFail(error: IKAdError) {
                                    // A failed show also hides cardView4, which stays gone for the
                                    // life of this view.
                                    isLoadedNative=false;
                                    binding.cardView4.visibility=View.GONE
                                }

                                override fun onAdShowed() {
                                    isLoadedNative=true;
                                }
                            })
                        }
                        binding.adsView.visibility=View.VISIBLE
                    } else {
                        binding.adsView.visibility=View.GONE
                    }

                }
            } else {
                // After a failed show nothing changes here. Otherwise INVISIBLE keeps the
                // container's space in the layout, unlike GONE.
                if(isLoadedNative)
                {
                    binding.adsView.visibility=View.INVISIBLE
                }
            }
        }
    }
    private fun onNextClicked(view: WelcomeFragment, it: View) {
        findNavController().apply {
            // Navigating only while the welcome destination is current stops a second fast tap
            // from running an action the new destination does not have, which Navigation rejects
            // with an exception.
            if (currentDestination?.id == R.id.myTranslatorWelcomeFragment)
                navigate(R.id.action_WelcomeFragment_to_myTranslateFragment)
        }

    }
    private fun onSkipClicked(view: WelcomeFragment, it: View) {
        findNavController().apply {
            // Skip takes the same action as Next.
            if (currentDestination?.id == R.id.myTranslatorWelcomeFragment)
                navigate(R.id.action_WelcomeFragment_to_myTranslateFragment)
        }

    }
    companion object {

        /**
         * Builds the fragment with both strings in its arguments Bundle, so onCreate can restore
         * them after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
