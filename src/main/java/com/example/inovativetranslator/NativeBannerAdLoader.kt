/*
 * Loads or hides the conversation screen's ads depending on a visibility flag. When visible, it
 * builds a native ad view from the first translate_conversion_bottom config entry and then
 * requests the collapsible banner. Each load's listener records success in the fragment's
 * isLoadedNative or isLoadedBanner flag. The banner and native listeners also remove their ad view
 * on failure. When not visible, those flags decide which containers are made invisible, so the
 * hide path depends on an earlier visible call having set them.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

/**
 * Invoked with true when ads may show and false when they should be hidden; the fragment owns the
 * bindings and the load flags read and written here.
 */
class NativeBannerAdLoader(private val fregment: MyConversationFregment, private val activity: Activity) : (Boolean) -> Unit {
    /**
     * False skips all loading; true runs the whole native-then-banner setup again on each call.
     */
    override fun invoke(visible: Boolean) {
        if (visible) {
            var layoutIdSet: Int? = null
            var shimmerIdSet: Int? = null
            // Read from fregment.viewModel; only the first entry picks the layout and shimmer
            // pair.
            val configs = fregment.viewModel.configs.translate_conversion_bottom
            if (configs.isNotEmpty()) {
                configs.getOrNull(0)?.let {
                    // Native ad layout and shimmer depend on the configured design and CTA position
                    when (it.cta_position) {
                        "top" -> when (it.native_design_type) {
                            "1" -> {
                                layoutIdSet = R.layout.ad_native_view_first
                                shimmerIdSet = R.layout.ad_shimmer_first
                            }

                            "2" -> {
                                layoutIdSet = R.layout.ad_native_view_second_top
                                shimmerIdSet = R.layout.ad_shimmer_second_top
                            }

                            "3" -> {
                                layoutIdSet = R.layout.ad_native_view_third_top
                                shimmerIdSet = R.layout.ad_shimmer_third_top
                            }

                            "4" -> {
                                layoutIdSet = R.layout.ad_native_view_fourth_top
                                shimmerIdSet = R.layout.ad_shimmer_fourth_top
                            }

                            "5" -> {
                                layoutIdSet = R.layout.ad_native_view_fifth_top
                                shimmerIdSet = R.layout.ad_shimmer_fifth_top
                            }

                            "6" -> {
                                layoutIdSet = R.layout.ad_native_view_sixth_top
                                shimmerIdSet = R.layout.ad_sixth_shimmer_top
                            }

                            else -> {
                                layoutIdSet = R.layout.ad_native_view_third_top
                                shimmerIdSet = R.layout.ad_shimmer_third_top
                            }
                        }

                        else -> when (it.native_design_type) {
                            "1" -> {
                                layoutIdSet = R.layout.ad_native_view_first
                                shimmerIdSet = R.layout.ad_shimmer_first
                            }

                            "2" -> {
                                layoutIdSet = R.layout.ad_native_view_second
                                shimmerIdSet = R.layout.ad_shimmer_second
                            }

                            "3" -> {
                                layoutIdSet = R.layout.ad_native_view_third
                                shimmerIdSet = R.layout.ad_shimmer_third
                            }

                            "4" -> {
                                layoutIdSet = R.layout.ad_native_view_fourth
                                shimmerIdSet = R.layout.ad_shimmer_fourth
                            }

                            "5" -> {
                                layoutIdSet = R.layout.ad_native_view_fifth
                                shimmerIdSet = R.layout.ad_shimmer_fifth
                            }

                            "6" -> {
                                layoutIdSet = R.layout.ad_native_view_sixth
                                shimmerIdSet = R.layout.ad_sixth_shimmer
                            }

                            else -> {
                                layoutIdSet = R.layout.ad_native_view_third
                                shimmerIdSet = R.layout.ad_shimmer_third
                            }
                        }
                    }
                    // layoutIdSet is assigned in every when branch above, so the !! holds; a root
                    // that is not an IkmWidgetAdLayout skips the native ad.
                    var adLayout = LayoutInflater.from(activity).inflate(layoutIdSet!!, null, false) as? IkmWidgetAdLayout;
                    adLayout?.let { view ->
                        view.findViewById<TextView>(R.id.custom_headline)?.let(view::setTitleView)
                            ?: return
                        view.findViewById<TextView>(R.id.custom_body)?.let(view::setBodyView)
                            ?: return

                        // The call-to-action lookup sits inside the try after parseColor. A
                        // malformed ctr_color leaves the button's own tint, and any other error is
                        // only logged.
                        try {
                            // runCatching turns a malformed colour into null instead of throwing,
                            // e.g. ctr_color "ZZ" gives null and the tint is left alone.
                            val color = runCatching { Color.parseColor("#" + it.ctr_color) }.getOrNull()
                            val colorStateList = color?.let(ColorStateList::valueOf)
                            view.findViewById<TextView?>(R.id.custom_call_to_action)
                                ?.let { view.callToActionView = it } ?: return
                            if (colorStateList != null) view.callToActionView?.backgroundTintList = colorStateList
                        } catch (e: Exception) {
                            Log.e("AdLayoutError", "Error applying color to call to action view: ${e.message}")
                        }

                        // Media and icon views are optional in the layouts; absent ones are
                        // registered as null.
                        val mediaView = view.findViewById<IkmWidgetMediaView?>(R.id.custom_media)
                        if (mediaView != null) {
                            view.setMediaView(mediaView)
                        } else {
                            view.setMediaView(null)
                        }
                        val iconView = view.findViewById<ImageView?>(R.id.adAppIcon)
                        if (iconView != null) {
                            view.setIconView(iconView)
                        } else {
                            view.setIconView(null)
                        }
                        // On failure the ad view is removed and isLoadedNative is cleared; on
                        // success the flag is set, which the hide path reads later.
                        fregment.binding.adsView.loadAd(
                            shimmerIdSet!!,
                            view,
                            "translate_conversion_bottom",
                            object : IKShowWidgetAdListener {
                                override fun onAdShowFail(error: IKAdError) {
                                    fregment.binding.adsView.visibility = View.GONE
                                    fregment.isLoadedNative = false
                                }

                                override fun onAdShowed() {
                                    fregment.isLoadedNative = true
                                }
                            },
                        )
                    }
                        // The card is shown as soon as the view is built, before any load result
                        // arrives.
                        fregment.binding.crdADContainer.visibility = View.VISIBLE

                }
            } else {
                // There is no native config, so the native card is removed while the banner below
                // still loads.
                fregment.binding.crdADContainer.visibility = View.GONE
            }
            // Loaded even when no native config exists, under its own placement key.
            fregment.binding.adsViewBanner.loadAd(
                "translate_conversion_collapse_bottom",
                object : IKShowWidgetAdListener {
                    override fun onAdShowFail(error: IKAdError) {
                        fregment.isLoadedBanner = false
                        fregment.binding.adsViewBanner.visibility = View.GONE
                    }

                    override fun onAdShowed() {
                        fregment.isLoadedBanner = true
                    }
                },
            )
            // Shown right away; onAdShowFail switches it to GONE if nothing can be displayed.
            fregment.binding.adsViewBanner.visibility = View.VISIBLE
        }else{
            // Only views that loaded are set INVISIBLE, which keeps their layout space; a failed
            // banner was already made GONE by its listener and stays that way.
            if (fregment.isLoadedBanner) {
                fregment.binding.adsViewBanner.visibility = View.INVISIBLE
            }
            // The same rule applies to the native card, keyed on isLoadedNative.
            if (fregment.isLoadedNative) {
                fregment.binding.crdADContainer.visibility = View.INVISIBLE
            }
        }
    }
}
