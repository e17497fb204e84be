/*
 * Shows the user's saved favourite translations in a list, with an optional native ad at the
 * bottom of the screen. onCreateView inflates the binding, and onViewCreated sets up the rest
 * inside the isAlive block: an ad observer, up and back navigation, and a favourites observer. The
 * ad observer picks its ad and placeholder layouts from the first favourite_bottom config entry.
 * Its show listener and its hide branch share isLoadedNative. Tapping a list item stores that
 * item's languages in TinyDB and its texts and id in AppConstant before navigating, so the writes
 * are done before the next screen opens.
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
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.myFavouriteAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.FavaritesViewModel
import com.example.inovativetranslator.databinding.FragmentMyTranslaterFavariteBinding
import com.example.inovativetranslator.models.CountryNamesClass
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.galmedex.utilsInnovative.CountriesClassInnovative
import org.koin.androidx.viewmodel.ext.android.viewModel

class MytranslaterFavarites : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var binding: FragmentMyTranslaterFavariteBinding
    /**
     * Both view models come from Koin through the viewModel() delegate, created on first access
     * and scoped to this fragment.
     */
    val mViewModel: FavaritesViewModel by viewModel()
    val configViewModel: ConfigViewModel by viewModel()
    var isLoadedBanner = true
    /**
     * Starts true and turns false only when the ad fails to show. When ads are hidden, only a
     * container whose ad has not failed is made INVISIBLE, keeping its space; a failed one stays
     * GONE.
     */
    var isLoadedNative = true
    /**
     * Returns the first entry whose countryName or countryCode equals the given string (the older
     * translate screen saves names, TranslationViewModel codes), or null when none matches.
     */
    fun getCountryNamesClassByLanguageName(languageName: String): CountryNamesClass? {
        return CountriesClassInnovative.getCountryLists().find { it.countryName == languageName || it.countryCode == languageName }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMyTranslaterFavariteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the translate screen reports the screen again.
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "favourite",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rest of the setup runs inside this block, whose activity parameter is used for
        // inflating the ad and registering the back callback.
        isAlive { activity ->
            configViewModel.adVisibility.observe(viewLifecycleOwner, Observer { b ->
                if (b) {
                    // Only the first config entry is used; an empty list goes to the else branch,
                    // which hides the ad container.
                    val favouriteBottom = configViewModel.configs.favourite_bottom
                    if (!favouriteBottom.isEmpty()) {
                        favouriteBottom.getOrNull(0)?.let { adConfig ->
                            val nativeId = if (adConfig.cta_position == "top") {
                                when (adConfig.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second_top
                                    "3" -> R.layout.ad_native_view_third_top
                                    "4" -> R.layout.ad_native_view_fourth_top
                                    "5" -> R.layout.ad_native_view_fifth_top
                                    "6" -> R.layout.ad_native_view_sixth_top
                                    else -> {
                                        R.layout.ad_native_view_third_top
                                    }
                                }
                            } else {
                                when (adConfig.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second
                                    "3" -> R.layout.ad_native_view_third
                                    "4" -> R.layout.ad_native_view_fourth
                                    "5" -> R.layout.ad_native_view_fifth
                                    "6" -> R.layout.ad_native_view_sixth
                                    else -> {
                                        R.layout.ad_native_view_third
                                    }
                                }
                            }
                            // The placeholder is chosen with the same two keys, so it matches the
                            // ad layout; "top" with type "6" gives ad_sixth_shimmer_top.
                            val shimmerID = if (adConfig.cta_position == "top") {
                                when (adConfig.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> {
                                        R.layout.ad_shimmer_third_top
                                    }
                                }
                            } else {
                                when (adConfig.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second
                                    "3" -> R.layout.ad_shimmer_third
                                    "4" -> R.layout.ad_shimmer_fourth
                                    "5" -> R.layout.ad_shimmer_fifth
                                    "6" -> R.layout.ad_sixth_shimmer
                                    else -> {
                                        R.layout.ad_shimmer_third
                                    }
                                }
                            }
                            val adView = LayoutInflater.from(activity)
                                .inflate(
                                    nativeId,
                                    null,
                                    false
                                ) as? IkmWidgetAdLayout

                            if (adView != null) {
                                // The headline, body and call-to-action views are registered on
                                // the ad layout so the ad SDK can fill them.
                                val headlineView =
                                    adView.findViewById<TextView>(R.id.custom_headline)
                                adView.titleView = headlineView

                                val bodyView =
                                    adView.findViewById<TextView>(R.id.custom_body)
                                adView.bodyView = bodyView

                                val cta =
                                    adView.findViewById<TextView>(R.id.custom_call_to_action)
                                adView.callToActionView = cta



                                // ctr_color is treated as hex without a leading '#', so "FF5722"
                                // becomes "#FF5722". An empty or malformed value makes parseColor
                                // throw, and the catch leaves the button with its layout tint.
                                try {
                                    val customColor = adConfig.ctr_color
                                    val colorStateList =
                                        ColorStateList.valueOf(Color.parseColor("#$customColor"))
                                    adView.getCallToActionView()?.backgroundTintList = colorStateList
                                } catch (e: Exception) {

                                }
                                // The media and icon views are optional per design; when a layout
                                // lacks one, the field is set to null rather than left with an
                                // earlier value.
                                val mediaView =
                                    adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                if (mediaView != null) {
                                    adView.mediaView = mediaView
                                } else {
                                    adView.mediaView = null
                                }
                                val adIconView =
                                    adView.findViewById<ImageView>(R.id.adAppIcon)
                                if (adIconView != null) {
                                    adView.iconView = adIconView
                                } else {
                                    adView.iconView = null
                                }



                                // Placement key "favourite_bottom" ties this request to its
                                // config. A successful show sets isLoadedNative true, so a later
                                // hide uses INVISIBLE; a failure collapses the container.
                                binding.adsView.loadAd(shimmerID, adView, "favourite_bottom", object : IKShowWidgetAdListener {
                                    override fun onAdShowed() {
                                        isLoadedNative = true
                                    }

                                    override fun onAdShowFail(error: IKAdError) {
                                        isLoadedNative = false
                                        binding.adsView.visibility = View.GONE
                                    }
                                })
                            }
                            // Made visible right away so the placeholder shows while loading; a
                            // later onAdShowFail switches it to GONE.
                            binding.adsView.visibility = View.VISIBLE

                        }
                    } else {


                        // With no config entry, the ad container takes no space.
                        binding.adsView.visibility = View.GONE
                    }
                } else {


                    // A container whose ad failed is already GONE and is left as it is.
                    if (isLoadedNative) binding.adsView.visibility = View.INVISIBLE
                }
            })


            // The toolbar arrow and the system back button both call navigateUp, so they behave
            // the same way.
            binding.toolbar.setNavigationOnClickListener {

                Navigation.findNavController(binding.root).navigateUp()
            }
            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    Navigation.findNavController(binding.root).navigateUp()
                }
            })


            // Observed with the view's lifecycle, so emissions stop arriving once the view is
            // destroyed.
            mViewModel.getAllFavarite().observe(viewLifecycleOwner, Observer { list ->
                if (list.isEmpty()) {
                    // The empty-state view shows only for an empty list; the list itself is still
                    // rebound below.
                    binding.noData.visibility = View.VISIBLE
                } else {
                    binding.noData.visibility = View.GONE
                }
                // The layout manager and adapter are recreated on every emission, so each change
                // in favourites rebuilds the list from scratch.
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                // The first lambda hands the item to updateHistory; the second runs when an item
                // is opened.
                val adapter = myFavouriteAdapter(
                    list,
                    { java -> mViewModel.updateHistory(java) },
                    {
                        // Either lookup can be null when the stored string matches no country name
                        // or code, and that result is passed to putObject as it is.
                        val firstLanguage = getCountryNamesClassByLanguageName(it.inputLanguageCode)
                        val secondLanguage =
                            getCountryNamesClassByLanguageName(it.outputLanguageCode)
                        // getInstance is null-safe here; if it returns null, neither language is
                        // saved but navigation still happens.
                        TinyDB.getInstance(activity)?.putObject("ToTranslate", secondLanguage)
                        TinyDB.getInstance(activity)?.putObject("FromTranslate", firstLanguage)
                        // These fields are set before navigate so they hold this item's texts and
                        // id when the destination opens.
                        AppConstant.textToTranslate = it.inputString
                        AppConstant.translatedText = it.outputString
                        AppConstant.favuorite = it.historyId
                        // navigate throws IllegalArgumentException if the current destination does
                        // not define this action id.
                        findNavController().navigate(R.id.action_textFromCameraFragment_to_myTranslateFragment)

                    })
                binding.recyclerView.adapter = adapter
            })
        }
    }
}
