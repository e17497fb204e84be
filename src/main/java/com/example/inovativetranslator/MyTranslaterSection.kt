/*
 * Shows the list of sections for the section id passed in through navigation arguments, with a
 * native ad slot at the bottom of the screen. Everything is set up in onCreateView, inside
 * isAlive. It inflates the binding, initialises the config view model and registers two local
 * functions as LiveData observers tied to the view lifecycle. One reacts to changes in ad
 * visibility and the other fills the recycler from the phrases view model. Both the toolbar's
 * navigation button and the system back button navigate up, and onResume sends a screen tracking
 * event.
 */
package com.example.inovativetranslator

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.SectionsAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.PharasesViewModel
import com.example.inovativetranslator.databinding.FragmentMyTranslaterSectionBinding
import com.example.inovativetranslator.models.sections
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTranslaterSection : Fragment() {
    lateinit var binding : FragmentMyTranslaterSectionBinding
    val mViewModel: PharasesViewModel by viewModel()
    val viewModel: ConfigViewModel by viewModel()
    /**
     * Starts true, so a hide that arrives before any ad result leaves adsView INVISIBLE. A failed
     * show sets it false, and later hides then leave the view GONE.
     */
    var isLoadedNative : Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isAlive { activity ->
            binding = FragmentMyTranslaterSectionBinding.inflate(inflater, container, false)
            viewModel.init()
            // Created once per view and shared by both observers: ad state toggles its native ads
            // and section lists are added to it.
            val adapter: SectionsAdapter? = SectionsAdapter()
            // When isLive is true, takes the first game_work_bottom config entry and picks an ad
            // layout and a matching shimmer layout from cta_position and native_design_type. It
            // then wires the title, body, call-to-action, media and icon views and loads the ad
            // into adsView. An empty config list hides adsView instead. When false, adsView turns
            // INVISIBLE only if the last show did not fail, which keeps its space in the layout.
            fun handleNativeAdState(isLive: Boolean) {
                adapter?.toggleNativeAds(isLive)
                if(isLive){
                    val nativeList = viewModel.configs.game_work_bottom
                    if (nativeList.isNotEmpty()) {
                        val data = nativeList.getOrNull(0)
                        data?.let {
                            // Example: cta_position "top" with type "2" gives
                            // ad_native_view_second_top, while any other position gives
                            // ad_native_view_second. Type "1" uses the same layout either way, and
                            // an unknown type falls back to the third design.
                            val layoutResourceId = if (it.cta_position == "top") {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second_top
                                    "3" -> R.layout.ad_native_view_third_top
                                    "4" -> R.layout.ad_native_view_fourth_top
                                    "5" -> R.layout.ad_native_view_fifth_top
                                    "6" -> R.layout.ad_native_view_sixth_top
                                    else -> R.layout.ad_native_view_third_top // default layout
                                }
                            } else {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second
                                    "3" -> R.layout.ad_native_view_third
                                    "4" -> R.layout.ad_native_view_fourth
                                    "5" -> R.layout.ad_native_view_fifth
                                    "6" -> R.layout.ad_native_view_sixth
                                    else -> R.layout.ad_native_view_third // default layout
                                }
                            }

                            // The shimmer is chosen by the same two keys, so the loading
                            // placeholder matches the ad layout chosen above.
                            val shimmerId = if (it.cta_position == "top") {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> R.layout.ad_shimmer_third_top // default layout
                                }
                            } else {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second
                                    "3" -> R.layout.ad_shimmer_third
                                    "4" -> R.layout.ad_shimmer_fourth
                                    "5" -> R.layout.ad_shimmer_fifth
                                    "6" -> R.layout.ad_sixth_shimmer
                                    else -> R.layout.ad_shimmer_third // default layout
                                }
                            }
                            // Inflated without a parent. If the layout's root is not an
                            // IkmWidgetAdLayout, the cast yields null, the ad is skipped and
                            // adsView keeps its current visibility.
                            val adView = LayoutInflater.from(activity).inflate(layoutResourceId, null, false) as? IkmWidgetAdLayout
                            if (adView != null) {
                                // A missing headline, body or call-to-action view returns from
                                // handleNativeAdState as a whole, so no load starts and adsView is
                                // left as it was.
                                val adHeadline = adView.findViewById<TextView>(R.id.custom_headline) ?: return
                                adView.setTitleView(adHeadline)

                                val adBody = adView.findViewById<TextView>(R.id.custom_body) ?: return
                                adView.setBodyView(adBody)

                                // Set button background color

                                val colorAd = "#${it.ctr_color}"
                                // ctr_color is expected without the leading '#', e.g. "FF5722"
                                // becomes "#FF5722"; a value Color.parseColor cannot read leaves
                                // the button's own tint.
                                val buttonColor = runCatching { ColorStateList.valueOf(Color.parseColor(colorAd)) }.getOrNull()


                                // Example: ctr_color "FF5722" tints this button; an unreadable
                                // value keeps the layout's own tint.
                                val ctaButton = adView.findViewById<TextView>(R.id.custom_call_to_action) ?: return

                                adView.setCallToActionView(ctaButton)
                                // Set background color as a ColorStateList
                                if (buttonColor != null) adView.callToActionView?.backgroundTintList = buttonColor

                                // Media and icon views are optional in the layouts; null is passed
                                // explicitly when a layout lacks them.
                                val mediaView = adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)

                                if (mediaView != null) {
                                    adView.setMediaView(mediaView)
                                } else {
                                    adView.setMediaView(null)
                                }

                                // set addIconView
                                val iconView = adView.findViewById<ImageView>(R.id.adAppIcon)

                                if (iconView != null) {
                                    adView.setIconView(iconView)
                                } else {
                                    adView.setIconView(null)
                                }

                                // Made visible before loadAd so the shimmer shows while loading.
                                // The listener then records the result in isLoadedNative and hides
                                // the view on failure.
                                binding.adsView.visibility = View.VISIBLE
                                binding.adsView.loadAd(shimmerId, adView, "phrases_section_bottom",
                                    object :
                                        IKShowWidgetAdListener {
                                        override fun onAdShowed() {
                                            isLoadedNative = true
                                        }

                                        override fun onAdShowFail(error: IKAdError) {
                                            binding.adsView.visibility = View.GONE
                                            isLoadedNative = false
                                        }


                                    })
                            }
                        }
                    }
                    else{
                        binding.adsView.visibility = View.GONE
                    }
                }
                else{
                    if(isLoadedNative)
                    binding.adsView.visibility = View.INVISIBLE
                }
            }

            // Observe ad visibility changes
            viewModel.adVisibility.observe(viewLifecycleOwner, ::handleNativeAdState)
            // The navArgs delegate reads the fragment's arguments on the first access, which
            // happens on the next line.
            val myTranslaterSectionArgs by navArgs<MyTranslaterSectionArgs>()
            val secttionId = myTranslaterSectionArgs.secttionId
            binding.toolbar.setNavigationOnClickListener { v ->
                Navigation.findNavController(binding.root)
                    .navigateUp()
            }

            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // Registered with viewLifecycleOwner, so the callback is removed with the view. It
                // performs the same navigateUp as the toolbar button.
                override fun handleOnBackPressed() {
                    // Handle back press
                    Navigation.findNavController(binding.root).navigateUp()
                }
            })
            // Runs on each emission. addList is called with every new list, and the layout manager
            // and adapter are reassigned each time.
            fun showSectionList(list: List<sections>){
                adapter?.addList(list)
                binding.sectionRecycler.layoutManager = LinearLayoutManager(activity)
                binding.sectionRecycler.adapter = adapter



            }
            // Observed with viewLifecycleOwner, so section updates stop reaching the destroyed
            // view's binding.
            mViewModel.getAllSection(secttionId).observe(viewLifecycleOwner, ::showSectionList)

        }
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // Sent on every resume, including each return to this screen from another one.
        IKTrackingHelper.sendTracking("screen_active", Pair("action_type","screen"), Pair("action_name","phrase_section"))
    }

}
