/*
 * Turns an on/off ad flag into either loading the home screen's ads or hiding the ones already
 * shown. When on, it reads the first home_native config item to pick a matching native layout and
 * shimmer placeholder, wires the layout's child views into the ad layout and hands both to
 * binding.adsView, then loads the collapsible banner into adsViewBanner. Show results come back
 * through NativeAdShowListener and BannerAdShowListener, which set the fragment's isLoadedNative
 * and isLoadedBanner flags. When off, only containers whose flag is true are made invisible.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.example.inovativetranslator.models.ConfigItem
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

/**
 * Lambda function for observing ad visibility changes - loads appropriate ads when visibility changes
 */
class AdVisibilityObserver(
    private val fragment: MyTranslatorHomeFragment,
    private val binding: FragmentMyTranslatorHomeBinding,
    private val activity: Activity
) : (Boolean) -> Unit {

    /**
     * Each emitted value is handled on its own, so a repeated true requests both ads again.
     */
    override fun invoke(isAdEnabled: Boolean) {
        loadAdsForState(isAdEnabled)
    }

    // Loads appropriate ads based on ad enabled state
    private fun loadAdsForState(isAdEnabled: Boolean) {
        if (isAdEnabled) {
            loadActiveAds()
        } else {
            hideInactiveAds()
        }
    }

    // Loads native and banner ads when enabled
    private fun loadActiveAds() {
        // Configs are read from the view model at call time, so the load uses whatever config is
        // current when the flag turns on.
        val config = fragment.mViewModel.configs
        val nativeConfig = config.home_native

        if (nativeConfig.isNotEmpty()) {
            val firstConfig: ConfigItem? = nativeConfig.getOrNull(0)
            if (firstConfig != null) {
                // Native layout depends on the call-to-action position and design type
                val nativeLayout = if (firstConfig.cta_position == "top") {
                    // Design types "1" to "6" map to their own layouts, "1" is the same in both
                    // positions, and any other value falls back to the third design; for example
                    // top with "4" picks ad_native_view_fourth_top, while "9" picks
                    // ad_native_view_third_top.
                    when (firstConfig.native_design_type) {
                        "1" -> R.layout.ad_native_view_first
                        "2" -> R.layout.ad_native_view_second_top
                        "3" -> R.layout.ad_native_view_third_top
                        "4" -> R.layout.ad_native_view_fourth_top
                        "5" -> R.layout.ad_native_view_fifth_top
                        "6" -> R.layout.ad_native_view_sixth_top
                        else -> R.layout.ad_native_view_third_top
                    }
                } else {
                    when (firstConfig.native_design_type) {
                        "1" -> R.layout.ad_native_view_first
                        "2" -> R.layout.ad_native_view_second
                        "3" -> R.layout.ad_native_view_third
                        "4" -> R.layout.ad_native_view_fourth
                        "5" -> R.layout.ad_native_view_fifth
                        "6" -> R.layout.ad_native_view_sixth
                        else -> R.layout.ad_native_view_third
                    }
                }
                // Matching shimmer placeholder shown while the ad loads
                val shimmerLayout = if (firstConfig.cta_position == "top") {
                    // Follows the same choice as the native layout so the placeholder matches the
                    // ad, e.g. top with "4" gives ad_shimmer_fourth_top.
                    when (firstConfig.native_design_type) {
                        "1" -> R.layout.ad_shimmer_first
                        "2" -> R.layout.ad_shimmer_second_top
                        "3" -> R.layout.ad_shimmer_third_top
                        "4" -> R.layout.ad_shimmer_fourth_top
                        "5" -> R.layout.ad_shimmer_fifth_top
                        "6" -> R.layout.ad_sixth_shimmer_top
                        else -> R.layout.ad_shimmer_third_top
                    }
                } else {
                    when (firstConfig.native_design_type) {
                        "1" -> R.layout.ad_shimmer_first
                        "2" -> R.layout.ad_shimmer_second
                        "3" -> R.layout.ad_shimmer_third
                        "4" -> R.layout.ad_shimmer_fourth
                        "5" -> R.layout.ad_shimmer_fifth
                        "6" -> R.layout.ad_sixth_shimmer
                        else -> R.layout.ad_shimmer_third
                    }
                }
                // Inflated with no parent because adsView takes it through loadAd; if the root is
                // not an IkmWidgetAdLayout the safe cast yields null and no native ad is
                // requested.
                val adLayout = LayoutInflater.from(activity)
                    .inflate(nativeLayout, null, false) as? IkmWidgetAdLayout
                if (adLayout != null) {
                    adLayout.titleView = adLayout.findViewById<TextView>(R.id.custom_headline)
                    adLayout.bodyView = adLayout.findViewById<TextView>(R.id.custom_body)
                    // ctr_color is hex without the leading "#", so "FF5722" becomes "#FF5722". An
                    // invalid value leaves the button's own tint.
                    val ctaTint = runCatching { ColorStateList.valueOf(Color.parseColor("#" + firstConfig.ctr_color)) }.getOrNull()
                    val ctaView = adLayout.findViewById<TextView>(R.id.custom_call_to_action) ?: return
                    adLayout.callToActionView = ctaView
                    if (ctaTint != null) adLayout.callToActionView?.backgroundTintList = ctaTint
                    // Media and icon views exist only in some designs; a missing one is set to
                    // null explicitly.
                    val mediaView = adLayout.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                    if (mediaView != null) {
                        adLayout.mediaView = mediaView
                    } else {
                        adLayout.mediaView = null
                    }
                    val iconView = adLayout.findViewById<ImageView>(R.id.adAppIcon)
                    if (iconView != null) {
                        adLayout.iconView = iconView
                    } else {
                        adLayout.iconView = null
                    }
                    // The shimmer fills adsView while "home_native" loads; NativeAdShowListener
                    // then records the outcome on the fragment.
                    binding.adsView.loadAd(
                        shimmerLayout,
                        adLayout,
                        "home_native",
                        NativeAdShowListener(binding, fragment)
                    )
                }
            }
            // Shown before the outcome is known; a failed show later sets it GONE.
            binding.adsView.visibility = View.VISIBLE
        } else {
            binding.adsView.visibility = View.GONE
        }
        binding.adsViewBanner.visibility = View.VISIBLE
        binding.adsViewBanner.loadAd("home_collapse_banner", BannerAdShowListener(fragment,binding))
    }

    // Hides loaded ads when disabled
    private fun hideInactiveAds() {
        // INVISIBLE keeps the container's space; a container whose ad never showed keeps its
        // visibility, which is GONE after a failure.
        if (fragment.isLoadedBanner) {
            binding.adsViewBanner.visibility = View.INVISIBLE
        }
        if (fragment.isLoadedNative) {
            binding.adsView.visibility = View.INVISIBLE
        }
    }
}
