/*
 * Shows the second onboarding page, wiring its next and skip controls to a pager navigator and
 * filling two ad slots, a banner and a native widget, once the config view model reports that ads
 * may show. In onViewCreated the click listeners are set, a native ad is preloaded and the config
 * is initialised. The adVisibility observer then picks a native layout and a matching shimmer
 * layout from the first onboard_translate_camera entry, binds the ad's child views and starts both
 * ad loads. The isLoadedBanner and isLoadedNative flags are written by the ad listeners and read
 * by onPause, onResume and the hidden branch of the observer, so a slot whose ad failed to show is
 * no longer switched between visible and invisible. The navigator has to come through the
 * secondary constructor before any click or banner click fires.
 */
package com.example.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.Fragments.ViewPagerNavigator
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentOnboarding2Binding
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingScreen2Fragment() : Fragment() {
    /**
     * Both flags start true, so the ad views follow the lifecycle before any ad reports back; only
     * a show failure sets them false.
     */
    var isLoadedBanner = true
    var isLoadedNative = true
    /**
     * Drives all the ad handling: init() is called in onViewCreated, adVisibility is observed, and
     * configs supplies the placement settings.
     */
    val configViewModel by viewModel<ConfigViewModel>()
    /**
     * Inflated lazily from the fragment's layoutInflater on first access, so onCreateView and
     * every later binding read share one instance.
     */
    val binding by lazy {
        FragmentOnboarding2Binding.inflate(layoutInflater)
    }
    val mViewModel by viewModel<ConfigViewModel>()

    /**
     * Set only by the secondary constructor; the no-argument constructor leaves it uninitialised,
     * and reading it then throws UninitializedPropertyAccessException.
     */
    private lateinit var navigator: ViewPagerNavigator
    constructor(navigator: ViewPagerNavigator) : this() {
        this.navigator = navigator
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root; inflater and container are not used, so the view is
        // not attached here.
        return binding.root
    }

    /**
     * INVISIBLE keeps the slots' space while the page is not in front; slots flagged as failed are
     * left as they are.
     */
    override fun onPause() {
        super.onPause()
        if (isLoadedBanner)
            binding.adsBannerView.visibility = View.INVISIBLE
        if (isLoadedNative)
            binding.adsView.visibility = View.INVISIBLE
    }

    /**
     * Mirrors onPause, then sends a screen_active tracking event with the two action pairs on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        if (isLoadedBanner)
            binding.adsBannerView.visibility = View.VISIBLE
        if (isLoadedNative)
            binding.adsView.visibility = View.VISIBLE
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "onboard_2"
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block receives the activity, which is used below for loading the animation and
        // inflating the native ad.
        isAlive { activity ->
            binding.nextBtn.setOnClickListener {
                // scaleDown plays at once and scaleUp is posted 100 ms later on the main looper,
                // giving a press-and-release effect; navigation is requested straight away without
                // waiting for either animation.
                val scaleUp: Animation = AnimationUtils.loadAnimation(activity, R.anim.scake_up)
                val scaleDown: Animation = AnimationUtils.loadAnimation(context, R.anim.scal_down)
                binding.nextBtn.startAnimation(scaleDown)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.nextBtn.startAnimation(
                        scaleUp
                    )
                }, 100)
                // The skip text and a banner ad click pass the same index 2, so all three leave
                // this page the same way.
                navigator.navigateToNextFragment(2)
            }
            binding.skipTxt.setOnClickListener {
                navigator.navigateToNextFragment(2)
            }
            // Ties the banner to the fragment's lifecycle, not the view lifecycle, before any
            // loadAd call on it.
            binding.adsBannerView.attachLifecycle(lifecycle)
            // Both listener callbacks are empty, so nothing here reacts to whether the
            // onboard_translate_conversion preload succeeds.
            IKSdkController.preloadNativeAd("onboard_translate_conversion", object :
                IKLoadAdListener {
                override fun onAdLoadFail(error: IKAdError) {}

                override fun onAdLoaded() {}
            })
            // The observer is bound to viewLifecycleOwner, and each true emission reruns the whole
            // block, inflating a new ad view and starting both loads again.
            configViewModel.init()
            configViewModel.adVisibility.observe(viewLifecycleOwner) { bool ->
                if (bool) {
                    binding.adsBannerView.visibility = View.VISIBLE
                    binding.adsView.visibility = View.VISIBLE
                    // Only the first onboard_translate_camera entry is read; ctr_color,
                    // cta_position and native_design_type all come from it.
                    val configs1 = configViewModel.configs
                    var native_design_type: String
                    val layout: Int?
                    var shimmer_layout: Int?
                    if (configs1.onboard_translate_camera.isNotEmpty()) {
                        val ctr = configs1.onboard_translate_camera[0].ctr_color
                        // Design types 1 to 6 each map to a layout, with type 1 using the same
                        // layout in both positions; any other type falls back to the third design.
                        // For example, top with type 4 gives ad_native_view_fourth_top, while any
                        // other position with type 9 gives ad_native_view_third.
                        layout = if (configs1.onboard_translate_camera[0].cta_position == "top") {
                            native_design_type =
                                configs1.onboard_translate_camera[0].native_design_type
                            when (native_design_type) {
                                "1" -> {
                                    R.layout.ad_native_view_first
                                }

                                "2" -> {
                                    R.layout.ad_native_view_second_top
                                }

                                "3" -> {
                                    R.layout.ad_native_view_third_top
                                }

                                "4" -> {
                                    R.layout.ad_native_view_fourth_top
                                }

                                "5" -> {
                                    R.layout.ad_native_view_fifth_top
                                }

                                "6" -> {
                                    R.layout.ad_native_view_sixth_top
                                }

                                else -> {
                                    R.layout.ad_native_view_third_top
                                }
                            }
                        } else {
                            native_design_type =
                                configs1.onboard_translate_camera[0].native_design_type
                            when (native_design_type) {
                                "1" -> {
                                    R.layout.ad_native_view_first
                                }

                                "2" -> {
                                    R.layout.ad_native_view_second
                                }

                                "3" -> {
                                    R.layout.ad_native_view_third
                                }

                                "4" -> {
                                    R.layout.ad_native_view_fourth
                                }

                                "5" -> {
                                    R.layout.ad_native_view_fifth
                                }

                                "6" -> {
                                    R.layout.ad_native_view_sixth
                                }

                                else -> {
                                    R.layout.ad_native_view_third
                                }
                            }
                        }
                        // The shimmer layout is chosen by the same two keys, so it pairs with the
                        // ad layout: top with type 6 gives ad_sixth_shimmer_top alongside
                        // ad_native_view_sixth_top.
                        shimmer_layout =
                            if (configs1.onboard_translate_camera[0].cta_position == "top") {
                                native_design_type =
                                    configs1.onboard_translate_camera[0].native_design_type
                                when (native_design_type) {
                                    "1" -> {
                                        R.layout.ad_shimmer_first
                                    }

                                    "2" -> {
                                        R.layout.ad_shimmer_second_top
                                    }

                                    "3" -> {
                                        R.layout.ad_shimmer_third_top
                                    }

                                    "4" -> {
                                        R.layout.ad_shimmer_fourth_top
                                    }

                                    "5" -> {
                                        R.layout.ad_shimmer_fifth_top
                                    }

                                    "6" -> {
                                        R.layout.ad_sixth_shimmer_top
                                    }

                                    else -> {
                                        R.layout.ad_shimmer_third_top
                                    }
                                }
                            } else {
                                native_design_type =
                                    configs1.onboard_translate_camera[0].native_design_type
                                when (native_design_type) {
                                    "1" -> {
                                        R.layout.ad_shimmer_first
                                    }

                                    "2" -> {
                                        R.layout.ad_shimmer_second
                                    }

                                    "3" -> {
                                        R.layout.ad_shimmer_third
                                    }

                                    "4" -> {
                                        R.layout.ad_shimmer_fourth
                                    }

                                    "5" -> {
                                        R.layout.ad_shimmer_fifth
                                    }

                                    "6" -> {
                                        R.layout.ad_sixth_shimmer
                                    }

                                    else -> {
                                        R.layout.ad_shimmer_third
                                    }
                                }
                            }
                        // inflate the ad view layout
                        val inflater = activity.let { LayoutInflater.from(it) }
                        // The layout is inflated with no parent; if its root is not an
                        // IkmWidgetAdLayout, the as? cast yields null and the native load is
                        // skipped.
                        val adView =
                            inflater.inflate(layout, null, false) as? IkmWidgetAdLayout

                        // The headline, body and call-to-action views are required: a missing id
                        // makes return@observe end this emission, so neither the native ad nor the
                        // banner is loaded. The media and icon views are optional and set to null
                        // when absent.
                        if (adView != null) {
                            // assign the headline view to the ad view
                            adView.findViewById<TextView>(R.id.custom_headline)?.let { headline ->
                                adView.titleView = headline
                            } ?: return@observe

                            // assign the body view to the ad view
                            adView.findViewById<TextView>(R.id.custom_body)?.let { body ->
                                adView.bodyView = body
                            } ?: return@observe

                            // assign the call-to-action view to the ad view
                            adView.findViewById<TextView>(R.id.custom_call_to_action)?.let { cta ->
                                adView.callToActionView = cta
                            } ?: return@observe
                            try {
                                // ctr_color is expected without the hash, so FF5722 becomes
                                // #FF5722. Color.parseColor throws IllegalArgumentException on a
                                // malformed code, and the empty catch then leaves the layout's own
                                // tint on the button.
                                val colorCode = "#$ctr"
                                val colorStateList = ColorStateList.valueOf(Color.parseColor(colorCode))
                                adView.callToActionView?.backgroundTintList = colorStateList
                            } catch (e: Exception) {
                            }
                            // try to find media view from ad view layout
                            adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                ?.let { mediaView ->
                                    adView.mediaView = mediaView
                                } ?: run {
                                adView.mediaView = null
                            }

                            // try to find icon view from ad view layout
                            adView.findViewById<ImageView>(R.id.adAppIcon)?.let { iconView ->
                                adView.iconView = iconView
                            } ?: run {
                                adView.iconView = null
                            }
                            // Passes the chosen shimmer layout and the bound adView for the
                            // onboard_translate_camera placement. A show failure hides the whole
                            // cardAd container and clears isLoadedNative, so later lifecycle
                            // callbacks stop toggling adsView.
                            binding.adsView.loadAd(
                                shimmer_layout,
                                adView,
                                "onboard_translate_camera",
                                object : IKShowWidgetAdListener {
                                    override fun onAdShowed() {
                                        isLoadedNative = true
                                    }

                                    override fun onAdShowFail(error: IKAdError) {
                                        binding.cardAd.visibility = View.GONE
                                        isLoadedNative = false
                                    }
                                },
                            )
                        }
                        // This is reached whether or not adView was inflated, so both slots are
                        // made visible even when no native load was started.
                        binding.adsBannerView.visibility = View.VISIBLE
                        binding.adsView.visibility = View.VISIBLE
                    } else {
                        // With no camera config entry, both slots are collapsed, but the banner
                        // load below still runs and onAdShowed makes the banner visible again.
                        binding.adsBannerView.visibility = View.GONE
                        binding.adsView.visibility = View.GONE
                    }
                    // Runs on every true emission, whatever the native config holds. A banner
                    // click also moves the pager forward, and a show failure collapses the banner
                    // and clears isLoadedBanner.
                    binding.adsBannerView.loadAd(
                        "onboard_translate_camera_banner",
                        object : IKShowWidgetAdListener {
                            override fun onAdShowed() {
                                binding.adsBannerView.visibility = View.VISIBLE
                                isLoadedBanner = true
                            }

                            override fun onAdClick() {
                                super.onAdClick()
                                navigator.navigateToNextFragment(2)
                            }

                            override fun onAdShowFail(error: IKAdError) {
                                isLoadedBanner = false
                                binding.adsBannerView.visibility = View.GONE
                            }
                        }
                    )
                } else {
                    // When ads are turned off, the slots are hidden with INVISIBLE rather than
                    // GONE, and only those not flagged as failed.
                    if (isLoadedBanner)
                        binding.adsBannerView.visibility = View.INVISIBLE
                    if (isLoadedNative)
                    binding.adsView.visibility = View.INVISIBLE
                }
            }
        }
    }

}
