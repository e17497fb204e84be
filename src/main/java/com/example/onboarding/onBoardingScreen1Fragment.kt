/*
 * Shows the first onboarding page and drives its two ad slots: a native ad in adsView and a banner
 * in adsBannerView. When the view is created, it preloads a native ad for another placement,
 * initialises the config ViewModel and observes adVisibility. Each true value picks a native
 * layout and shimmer from the first onboard_translate_text config entry, binds the layout's views
 * and loads both ads, while false hides them. The isLoadedBanner and isLoadedNative flags, set by
 * the show callbacks, decide which slots onPause, onResume and the hidden branch may toggle. The
 * next and skip buttons hand navigation to the ViewPagerNavigator given to the constructor.
 */
package com.example.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.Fragments.ViewPagerNavigator
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentOnbording1Binding
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

class onBoardingScreen1Fragment() : Fragment() {

    /**
     * Both flags start true, so pause and resume toggle the slots before any ad result arrives. A
     * show failure sets the matching flag false so that later resumes do not make a collapsed slot
     * visible again.
     */
    var isLoadedBanner = true
    var isLoadedNative = true


    /**
     * configViewModel supplies init() and configs, while mViewModel below supplies adVisibility;
     * both are ConfigViewModel instances obtained through Koin's viewModel delegate.
     */
    val configViewModel by viewModel<ConfigViewModel>()
    /**
     * Inflated once per fragment instance on first access, so every onCreateView call returns the
     * same root view.
     */
    val binding by lazy { FragmentOnbording1Binding.inflate(layoutInflater) }

    /**
     * Set only by the secondary constructor. A fragment built through the no-argument constructor
     * leaves it uninitialised, and the button handlers then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: ViewPagerNavigator
    val mViewModel by viewModel<ConfigViewModel>()

    constructor(navigator: ViewPagerNavigator) : this() {
        this.navigator = navigator
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    /**
     * INVISIBLE keeps the slot's space in the layout; a slot whose ad failed stays GONE because
     * its flag is false.
     */
    override fun onPause() {
        super.onPause()
        if (isLoadedBanner) {
            binding.adsBannerView.visibility = View.INVISIBLE
        }
        if (isLoadedNative) {
            binding.adsView.visibility = View.INVISIBLE
        }
    }
    override fun onResume() {
        super.onResume()
        if (isLoadedBanner) {
            binding.adsBannerView.visibility = View.VISIBLE
        }
        if (isLoadedNative) {
            binding.adsView.visibility = View.VISIBLE
        }
        // Sent on every resume, not only the first, with action_name onboard_1 identifying this
        // page.
        IKTrackingHelper.sendTracking(
            "screen_active", Pair("action_type", "screen"),
            Pair("action_name", "onboard_1")
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listener methods are empty, so the outcome of this preload for the
        // onboard_translate_camera placement changes nothing on this screen.
        IKSdkController.preloadNativeAd("onboard_translate_camera", object : IKLoadAdListener {
            override fun onAdLoaded() {
            }

            override fun onAdLoadFail(error: IKAdError) {

            }
        })
        isAlive {
            configViewModel.init()

            // Observed with viewLifecycleOwner, so the observer stops with the view. Each true
            // emission inflates a fresh native layout and calls loadAd on both slots again.
            mViewModel.adVisibility.observe(viewLifecycleOwner) {
                if (it) {
                    // Only the first entry is read. An empty list yields null, which skips the
                    // native ad but still loads the banner below.
                    val config = configViewModel.configs.onboard_translate_text.getOrNull(0)
                    if (config != null) {
                        // cta_position "top" picks the _top variant and any other position picks
                        // the plain one, keyed by native_design_type. For example, "top" with "4"
                        // gives ad_native_view_fourth_top, while "bottom" with "9" falls back to
                        // ad_native_view_third. Design "1" maps to the same layout in both
                        // positions.
                        val layout = when (config.cta_position) {
                            "top" -> {
                                when (config.native_design_type) {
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
                                when (config.native_design_type) {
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
                        // Mirrors the layout choice so the shimmer matches it; for example, "top"
                        // with "4" gives ad_shimmer_fourth_top.
                        val shimmerLayout = when (config.cta_position) {
                            "top" -> {
                                when (config.native_design_type) {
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
                                when (config.native_design_type) {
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

                        // Inflated without a parent. If the root is not an IkmWidgetAdLayout,
                        // nothing is bound or loaded for the native slot.
                        LayoutInflater.from(activity).inflate(
                            layout,
                            null,
                            false
                        ).let { view ->
                            if (view is IkmWidgetAdLayout) {
                                // return@observe leaves the whole observer callback, so a layout
                                // missing the headline, body or call-to-action view also skips the
                                // banner setup further down.
                                val headlineView = view.findViewById<TextView>(R.id.custom_headline) ?: return@observe
                                view.setTitleView(headlineView)

                                val bodyView = view.findViewById<TextView>(R.id.custom_body) ?: return@observe
                                view.setBodyView(bodyView)

                                try {
                                    // The config holds the colour without '#', e.g. "FF5722"
                                    // becomes "#FF5722". An unparsable value leaves the CTA's own
                                    // tint.
                                    val color = runCatching { ColorStateList.valueOf(Color.parseColor("#${config.ctr_color}")) }.getOrNull()

                                    val ctaView = view.findViewById<TextView>(R.id.custom_call_to_action) ?: return@observe
                                    view.setCallToActionView(ctaView)

                                    view.getCallToActionView()?.apply {

                                        if (color != null) backgroundTintList = color
                                    }
                                } catch (e: Exception) {
                                    // an invalid CTA colour leaves the default tint
                                }

                                // media view
                                val mediaView = view.findViewById<IkmWidgetMediaView?>(R.id.custom_media)
                                // let returns Unit here, so the elvis branch runs only when the
                                // layout has no media view, explicitly clearing it.
                                mediaView?.let {
                                    view.setMediaView(it)
                                } ?: view.setMediaView(null)

                                // app icon, bound when the layout has one
                                val iconView = view.findViewById<ImageView?>(R.id.adAppIcon)
                                if (iconView != null) {
                                    view.setIconView(iconView)
                                } else {
                                    view.setIconView(null)
                                }
                                // The shimmer layout chosen above is passed together with the
                                // bound ad view for the onboard_translate_text placement.
                                binding.adsView.loadAd(
                                    shimmerLayout, view, "onboard_translate_text",
                                    object : IKShowWidgetAdListener {

                                        override fun onAdShowed() {
                                            isLoadedNative = true
                                        }

                                        // Besides clearing the flag, this hides cardView4 entirely
                                        // rather than leaving an empty card.
                                        override fun onAdShowFail(error: IKAdError) {
                                            isLoadedNative = false
                                            binding.cardView4.visibility = View.GONE

                                        }
                                    },
                                )
                            }
                        }
                    }


                    // Both slots are made visible before their load results arrive; the callbacks
                    // then adjust the banner's visibility and the flags.
                    binding.adsBannerView.visibility = View.VISIBLE
                    binding.adsView.visibility = View.VISIBLE

                    // Ties the banner to the fragment's lifecycle, not the view lifecycle used for
                    // the observer.
                    binding.adsBannerView.attachLifecycle(lifecycle)
                    binding.adsBannerView.loadAd(
                        "onboard_translate_text_banner",
                        object : IKShowWidgetAdListener {

                            override fun onAdShowFail(error: IKAdError) {
                                isLoadedBanner = false
                                binding.adsBannerView.visibility = View.GONE

                            }
                            override fun onAdShowed() {
                                binding.adsBannerView.visibility = View.VISIBLE

                                isLoadedBanner = true

                            }

                        },

                        )
                }else {
                    // Only slots still marked as loaded become INVISIBLE; failed ones stay GONE.
                    if (isLoadedBanner) {
                        binding.adsBannerView.visibility = View.INVISIBLE
                    }
                    if (isLoadedNative) {
                        binding.adsView.visibility = View.INVISIBLE
                    }
                }
            }


        }



        binding.nextBtn.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.scake_up)
            val animation2 = AnimationUtils.loadAnimation(context, R.anim.scal_down)

            binding.nextBtn.startAnimation(animation2)

            // The scale-down starts at once and the scale-up 100 ms later through a Handler on the
            // click thread's looper. The navigation call that follows waits for neither.
            Handler().postDelayed({

                binding.nextBtn.startAnimation(animation)
            }, 100)

            // Next passes 1 and skip passes 2; what each value means is decided by
            // ViewPagerNavigator.
            navigator.navigateToNextFragment(1)
        }
        binding.skipTxt.setOnClickListener {
            navigator.navigateToNextFragment(2)
        }
    }
}
