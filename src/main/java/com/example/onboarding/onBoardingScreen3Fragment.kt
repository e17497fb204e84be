/*
 * Shows the third onboarding page, whose next button records that onboarding was seen and
 * navigates from the view pager to the home screen. Once the view exists, it initialises the
 * config view model and observes its ad-visibility LiveData. On true it builds a native ad view
 * from the first onboard_translate_conversion config entry and loads it together with a banner; on
 * false it hides both ad slots. The isLoadedNative and isLoadedBanner flags are shared between the
 * ad listeners, onPause, onResume and the false branch, so a slot whose ad failed is not made
 * visible again by those paths.
 */
package com.example.onboarding

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentOnboarding3Binding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class onBoardingScreen3Fragment : Fragment() ,KoinComponent{






    /**
     * This and mViewModel are both ConfigViewModel delegates; this one is used for init() and
     * configs, the other for adVisibility.
     */
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Both flags start true so the first onResume shows both slots; each turns false only in its
     * ad's failure callback and back to true on a later successful show.
     */
    var isLoadedNative = true
    var isLoadedBanner = true

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    val binding: FragmentOnboarding3Binding by lazy {
        FragmentOnboarding3Binding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {

        super.onPause()
        // Hides only slots whose ad has not failed; INVISIBLE keeps the layout space, while a
        // failed slot is left as its failure callback set it.
        if (isLoadedNative){
        binding.adsView.visibility = View.INVISIBLE}
        if (isLoadedBanner){  binding.adsBannerView.visibility = View.INVISIBLE}

    }

    override fun onResume() {

        super.onResume()
        // Mirrors onPause, restoring visibility only for slots not marked as failed.
        if (isLoadedNative)
        binding.adsView.visibility = View.VISIBLE
        if (isLoadedBanner)
            binding.adsBannerView.visibility = View.VISIBLE

        // Sends a screen_active event named onboard_3 on every resume, not just the first.
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "onboard_3",

            )

    }
   private val mTinyDb by inject<TinyDB>()
    val mViewModel : ConfigViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda receives an activity, which is used below as the context for animations and
        // ad inflation.
        isAlive { activity ->
            binding.nextBtn.setOnClickListener {

                // Stored before the navigation check, so the flag is saved even when the tap does
                // not navigate.
                mTinyDb.putBoolean("isOnBoardingScreenShown",true)
                val addBtnAnim =
                    AnimationUtils.loadAnimation(activity, R.anim.scake_up)
                val addBtnAnimHide =
                    AnimationUtils.loadAnimation(context, R.anim.scal_down)

                // Scale down now and scale back up 100 ms later, giving a press effect.
                binding.nextBtn.startAnimation(addBtnAnimHide)
                Handler().postDelayed({
                    binding.nextBtn.startAnimation(addBtnAnim)
                }, 100)


                // After the first navigation the current destination is no longer the pager, so
                // repeated taps do nothing instead of calling navigate with an action the new
                // destination lacks.
                if (findNavController().currentDestination?.id == R.id.onboardingViewPagerFragment) {
                    findNavController().navigate(R.id.action_onboardingViewPagerFragment_to_myTranslatorHomeFragment2)

                }
            }

            // Called before observing, so configs is requested before any visibility value is
            // handled.
            configViewModel.init()
            mViewModel.adVisibility.observe(viewLifecycleOwner) {
                if(it){

                    // Only the first config entry is used; an empty list gives null, which skips
                    // the native ad but still loads the banner below.
                    val configModel = configViewModel.configs.onboard_translate_conversion.getOrNull(0)
                    configModel?.let {
                        Log.d("uuCheck____", "onViewCreated: "+it)

                        // cta_position "top" picks the top shimmer variants, anything else the
                        // plain ones; design "1" maps to the same layout either way, and unknown
                        // types fall back to the third. For example, position "bottom" with type
                        // "5" gives ad_shimmer_fifth.
                        val shimmerRes = when (configModel.cta_position) {
                            "top" -> {
                                when (configModel.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> R.layout.ad_shimmer_third_top
                                }
                            }

                            else -> {
                                when (configModel.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second
                                    "3" -> R.layout.ad_shimmer_third
                                    "4" -> R.layout.ad_shimmer_fourth
                                    "5" -> R.layout.ad_shimmer_fifth
                                    "6" -> R.layout.ad_sixth_shimmer
                                    else -> R.layout.ad_shimmer_third
                                }
                            }
                        }

                        // Uses the same keys as the shimmer choice, so position "bottom" with type
                        // "5" pairs ad_shimmer_fifth with ad_native_view_fifth.
                        val layoutId = when (configModel.cta_position) {
                            "top" -> {
                                when (configModel.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second_top
                                    "3" -> R.layout.ad_native_view_third_top
                                    "4" -> R.layout.ad_native_view_fourth_top
                                    "5" -> R.layout.ad_native_view_fifth_top
                                    "6" -> R.layout.ad_native_view_sixth_top
                                    else -> R.layout.ad_native_view_third_top
                                }
                            }

                            else -> {
                                when (configModel.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second
                                    "3" -> R.layout.ad_native_view_third
                                    "4" -> R.layout.ad_native_view_fourth
                                    "5" -> R.layout.ad_native_view_fifth
                                    "6" -> R.layout.ad_native_view_sixth
                                    else -> R.layout.ad_native_view_third
                                }
                            }
                        }

                        // Inflated without a parent; if the root is not an IkmWidgetAdLayout, the
                        // safe cast yields null and the native ad is skipped.
                        val adView = LayoutInflater.from(activity)
                            .inflate(layoutId, null, false) as? IkmWidgetAdLayout
                        adView?.let { widgetAdLayout ->
                            val mediaView =
                                widgetAdLayout.findViewById<TextView>(R.id.custom_headline)
                            // return@observe leaves the whole observer callback, so a missing
                            // headline, body or call-to-action view also skips the visibility
                            // changes and banner load below for this emission.
                            if (mediaView == null) {
                                return@observe
                            }
                            widgetAdLayout.setTitleView(mediaView)

                            val bodyTextView =
                                widgetAdLayout.findViewById<TextView>(R.id.custom_body)
                            bodyTextView?.let {
                                widgetAdLayout.setBodyView(it)
                            } ?: run {
                                return@observe
                            }
                            val callToActionTextView =
                                widgetAdLayout.findViewById<TextView>(R.id.custom_call_to_action)
                            callToActionTextView?.let {
                                widgetAdLayout.setCallToActionView(it)
                            } ?: run {
                                return@observe
                            }
                            try {
                                // ctr_color is given without a leading hash, e.g. "FF5722" becomes
                                // "#FF5722"; a parse failure is swallowed and the layout's own
                                // tint stays.
                                val backgroundColorTint = ColorStateList.valueOf(Color.parseColor("#${configModel.ctr_color}"))
                                widgetAdLayout.callToActionView?.backgroundTintList = backgroundColorTint
                            }catch (_ : Exception){}


                            val mediaLargeView = widgetAdLayout.findViewById<IkmWidgetMediaView>(R.id.custom_media)


                            // Null is passed explicitly when the layout has no media view, the
                            // same as for the icon below.
                            if(mediaLargeView!=null){
                                widgetAdLayout.setMediaView(mediaLargeView)
                            }
                            else{
                                widgetAdLayout.setMediaView(null)
                            }


                            val mediaSmallView = widgetAdLayout.findViewById<ImageView>(R.id.adAppIcon)

                            if(mediaSmallView!=null){
                                widgetAdLayout.setIconView(mediaSmallView)
                            }else{
                                widgetAdLayout.setIconView(null)
                            }



                            // shimmerRes is the loading placeholder; the ad is requested under the
                            // onboard_translate_conversion placement.
                            binding.adsView.loadAd(
                                shimmerRes, adView, "onboard_translate_conversion",
                                object : IKShowWidgetAdListener {

                                    override fun onAdShowed() {
                                        isLoadedNative =true
                                    }


                                    // Hides the surrounding card and clears the flag, so onResume
                                    // and onPause stop touching adsView.
                                    override fun onAdShowFail(error: IKAdError) {
                                        binding.cardView4.visibility = View.GONE
                                        isLoadedNative =false
                                        Log.d("MChecking", "onAdShowFail: ")
                                    }
                                })
                        }
                    }

                    // Both slots are made visible before either load result arrives; the listeners
                    // hide them again on failure.
                    binding.adsBannerView.visibility = View.VISIBLE
                    binding.adsView.visibility = View.VISIBLE

                    // Bound to the fragment's lifecycle, not viewLifecycleOwner's, unlike the
                    // observer above.
                    binding.adsBannerView.attachLifecycle(lifecycle)
                    binding.adsBannerView.loadAd("onboard_translate_conversion_banner",
                        object : IKShowWidgetAdListener {
                            override fun onAdShowed() {

                                binding.adsBannerView.visibility = View.VISIBLE
                                isLoadedBanner = true
                            }

                            // Clearing the flag keeps onResume from re-showing the GONE banner.
                            override fun onAdShowFail(error: IKAdError) {
                                isLoadedBanner = false
                                binding.adsBannerView.visibility = View.GONE
                            }
                        })
                }

                else{
                    // The false branch hides only slots whose ads have not failed, matching
                    // onPause.
                    if (isLoadedNative){
                        binding.adsView.visibility = View.INVISIBLE}
                    if (isLoadedBanner){  binding.adsBannerView.visibility = View.INVISIBLE}
                }
            }
        }
    }


}
