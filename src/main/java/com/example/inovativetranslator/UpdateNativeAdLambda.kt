/*
 * Receives whether a native ad is loaded and manages the translate_text_bottom ad in the
 * fragment's adsView. On true, it takes the first translate_text_bottom entry from the fragment's
 * config view model and picks a matching ad layout and shimmer placeholder from that entry. It
 * then inflates the ad view, binds and tints its parts, and passes everything to adsView.loadAd.
 * The show callbacks store the outcome in the fragment's isLoadedNative flag, and the false branch
 * reads that flag to decide whether to hide the slot.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

class UpdateNativeAdLambda(
    private val fragment: MyTranslateFragment,
    private val activity: Activity
) : ((Boolean) -> Unit) {
    override fun invoke(loaded: Boolean) {
        if (loaded){
            if (fragment.configViewModel.configs.translate_text_bottom.isNotEmpty()){
                val layoutId = 1
                // layoutId is 1, so getOrNull(0) picks the first entry, and the isNotEmpty check
                // above guarantees that this let block runs. A cta_position of "top" picks the top
                // layouts and any other value picks the plain ones. native_design_type "1" to "6"
                // each map to their own layout, "1" uses the same file for both positions, and any
                // other type falls back to the third design. For example, a cta_position of
                // "bottom" with type "9" gives ad_native_view_third.
                fragment.configViewModel.configs.translate_text_bottom.getOrNull(layoutId - 1)?.let { config ->
                    val layout = when (config.cta_position) {
                        "top" -> when (config.native_design_type) {
                            "1" -> R.layout.ad_native_view_first
                            "2" -> R.layout.ad_native_view_second_top
                            "3" -> R.layout.ad_native_view_third_top
                            "4" -> R.layout.ad_native_view_fourth_top
                            "5" -> R.layout.ad_native_view_fifth_top
                            "6" -> R.layout.ad_native_view_sixth_top
                            else -> R.layout.ad_native_view_third_top
                        }

                        else -> when (config.native_design_type) {
                            "1" -> R.layout.ad_native_view_first
                            "2" -> R.layout.ad_native_view_second
                            "3" -> R.layout.ad_native_view_third
                            "4" -> R.layout.ad_native_view_fourth
                            "5" -> R.layout.ad_native_view_fifth
                            "6" -> R.layout.ad_native_view_sixth
                            else -> R.layout.ad_native_view_third
                        }
                    }

                    // The shimmer placeholder is chosen with the same two keys and fallback as the
                    // ad layout, so the placeholder matches the ad. For example, "top" with type
                    // "6" gives ad_sixth_shimmer_top.
                    val shimmer = when (config.cta_position) {
                        "top" -> when (config.native_design_type) {
                            "1" -> R.layout.ad_shimmer_first
                            "2" -> R.layout.ad_shimmer_second_top
                            "3" -> R.layout.ad_shimmer_third_top
                            "4" -> R.layout.ad_shimmer_fourth_top
                            "5" -> R.layout.ad_shimmer_fifth_top
                            "6" -> R.layout.ad_sixth_shimmer_top
                            else -> R.layout.ad_shimmer_third_top
                        }

                        else -> when (config.native_design_type) {
                            "1" -> R.layout.ad_shimmer_first
                            "2" -> R.layout.ad_shimmer_second
                            "3" -> R.layout.ad_shimmer_third
                            "4" -> R.layout.ad_shimmer_fourth
                            "5" -> R.layout.ad_shimmer_fifth
                            "6" -> R.layout.ad_sixth_shimmer
                            else -> R.layout.ad_shimmer_third
                        }
                    }

                    // The view is inflated with no parent and is handed to adsView only through
                    // loadAd.
                    val adView = LayoutInflater.from(activity).inflate(layout, null, false)
                    // Only an IkmWidgetAdLayout root gets its views bound and is loaded. For any
                    // other root nothing is loaded, but adsView is still made VISIBLE below.
                    if (adView is IkmWidgetAdLayout) {
                        adView.titleView = adView.findViewById(R.id.custom_headline)
                        adView.bodyView = adView.findViewById(R.id.custom_body)
                        adView.callToActionView = adView.findViewById(R.id.custom_call_to_action)
                        val c = adView.callToActionView
                        // The color is built by prefixing ctr_color with "#", so "FF0000" becomes
                        // "#FF0000". A value that cannot be parsed throws, the exception is
                        // caught, and the call-to-action keeps its layout tint. A null
                        // call-to-action view is skipped by the safe call.
                        try {
                            // Tạo ColorStateList từ chuỗi màu
                            val myCustomColor = "#"+config.ctr_color
                            val colorStateList = ColorStateList.valueOf(Color.parseColor(myCustomColor))

                            // Áp dụng màu cho backgroundTint
                            val button: View? = c
                            button?.backgroundTintList = colorStateList
                        } catch (e: Exception) {

                        }

                        // Media and icon views are optional in these layouts. When a layout lacks
                        // the id, findViewById returns null and the slot is set to null.
                        val media = adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                        if (media != null) {
                            adView.mediaView = media
                        } else {
                            adView.mediaView = null
                        }

                        val icon = adView.findViewById<ImageView>(R.id.adAppIcon)
                        if (icon != null) {
                            adView.iconView = icon
                        } else {
                            adView.iconView = null
                        }

                        // Passes the shimmer layout id, the prepared adView, and the same
                        // translate_text_bottom name that the config list uses.
                        fragment.binding.adsView.loadAd(
                            shimmer,
                            adView,
                            "translate_text_bottom",
                            object : IKShowWidgetAdListener {
                                // A failed show clears isLoadedNative and removes the ad slot with
                                // GONE.
                                override fun onAdShowFail(error: IKAdError) {
                                    fragment.isLoadedNative = false
                                    fragment.binding.adsView.visibility = View.GONE
                                }

                                // Once this flag is set, a later call with false hides the slot as
                                // INVISIBLE.
                                override fun onAdShowed() {
                                    fragment.isLoadedNative = true
                                }
                            })
                    }
                    // The slot is set VISIBLE once the config entry is handled, whether or not
                    // adView was an IkmWidgetAdLayout.
                    fragment.binding. adsView.visibility= View.VISIBLE
                }

            }else{
                // With no translate_text_bottom entries, the ad slot is removed entirely.
                fragment.binding.   adsView.visibility = View.GONE
            }

        }
        else {
            // When not loaded, a slot that showed an ad becomes INVISIBLE and keeps its space. If
            // no ad was shown, its visibility is left unchanged.
            if(fragment.isLoadedNative){
                fragment.binding. adsView.visibility = View.INVISIBLE
            }

        }
    }
}
