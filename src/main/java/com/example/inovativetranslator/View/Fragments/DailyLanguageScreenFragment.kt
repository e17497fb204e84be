/*
 * Onboarding screen where the user picks an app language from a list and, when the remote config
 * allows, sees a native ad below it. Languages come from ConfigViewModel's languages LiveData, are
 * filtered through CountriesClassInnovative and are handed to the adapter with the current code,
 * and the adapter's click callback writes back into the shared languageCode field. Next stores
 * that code and a shown flag in TinyDB, applies the locale and navigates home, while Skip
 * navigates without storing anything. A second observer on adVisibility picks ad and shimmer
 * layouts from the first onboard_choose_language2 config entry, wires the ad's views and loads it
 * into adsView, using isLoadedNative to remember whether the last show failed.
 */
package com.example.inovativetranslator.View.Fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.introlanguageSelecterAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.LanguageViewModel
import com.example.inovativetranslator.databinding.FragmentDailyLanguageScreenBinding
import com.example.inovativetranslator.models.ConfigItem
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.galmedex.utilsInnovative.CountriesClassInnovative

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

/**
 * Keys for the arguments Bundle: newInstance writes both and onCreate reads them back into param1
 * and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DailyLanguageScreenFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every later access uses ?. so
     * callbacks that fire after the view is gone do nothing.
     */
    private var binding: FragmentDailyLanguageScreenBinding? = null
    val configViewModel by viewModel<ConfigViewModel>()
    val mViewModel: LanguageViewModel by viewModel()

    private val mTinyDb: TinyDB by inject()
    /**
     * Starts true, is set true when the ad shows and false when it fails; while false, a later
     * hide signal from adVisibility leaves cardView4 as it is instead of making it INVISIBLE.
     */
    var isLoadedNative = true

    /**
     * Sets the locale on the host activity's Resources configuration; if the fragment is detached,
     * activity is null, every step is skipped and no locale changes.
     */
    private fun setLocale(language: String) {
        val locale = Locale(language)
        val resources = activity?.resources
        val configuration = resources?.configuration
        configuration?.setLocale(locale)
        resources?.updateConfiguration(configuration, this.resources.displayMetrics)
    }

    /**
     * Persists the field languageCode, while the locale comes from the argument; the only caller
     * passes languageCode, so both match. is_language_screen_shown is written only here.
     */
    fun navigateNext(language: String) {
        mTinyDb.putString("languageCode", languageCode)
        mTinyDb.putBoolean("is_language_screen_shown", true)
        setLocale(language)

        // Navigating with an action the current destination doesn't own throws
        // IllegalArgumentException, so the id check keeps a second tap, after the first has
        // already left this screen, from crashing.
        findNavController().currentDestination?.let {
            if (it.id == R.id.myDailyLanguageScreenFragment) {
                findNavController().navigate(R.id.action_defualtFragment_to_myTranslatorHomeFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without newInstance, arguments is null and both params stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDailyLanguageScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // old view hierarchy.
        binding = null
    }



    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DailyLanguageScreenFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DailyLanguageScreenFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    var adapter: introlanguageSelecterAdapter? = null
    /**
     * Selected code, starting at "hi"; replaced by the stored or first available language when the
     * list arrives and by each adapter click. Nothing is saved until Next.
     */
    var languageCode = "hi"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda receives the activity used below as context for the adapter, the
        // LayoutManager and ad inflation.
        isAlive { activity ->
            binding?.nextBtn?.setOnClickListener {
                navigateNext(languageCode)
            // Navigate to the next fragment

            }
            configViewModel.init()

            // The callback's second argument is ignored; a click only updates languageCode in
            // memory.
            adapter =
                introlanguageSelecterAdapter(activity) { lanCode, _ ->
                    languageCode = lanCode
                }

            configViewModel.languages.observe(viewLifecycleOwner) { languages ->
                Log.d("newLanguageslist", "onViewCreated00: " + languages)
                // A null or empty emission leaves languageCode and the adapter untouched.
                if (!languages.isNullOrEmpty()) {
                    val defaultLang = languages[0]
                    // The saved choice wins over the list's head; for example with languages [en,
                    // hi] and nothing stored, en is passed as the default, and the elvis gives en
                    // for a null result as well.
                    languageCode = mTinyDb.getString("languageCode", defaultLang) ?: defaultLang
                    val newLanguages = CountriesClassInnovative.getCountriesForAppLanguage(mTinyDb, languages)
                    Log.d("newLanguageslist", "onViewCreated11: " + newLanguages)

                    // If filtering removes every entry the adapter keeps whatever it showed
                    // before.
                    if (newLanguages.isNotEmpty()) {
                        Log.d("newLanguages", "onViewCreated22: " + newLanguages)
                        adapter?.setData(newLanguages, languageCode)
                    }
                }
            }


            binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)

            // Skip leaves TinyDB and the locale unchanged and uses the same destination guard as
            // navigateNext.
            binding?.skip?.setOnClickListener {
                // Navigate to the next fragment

                findNavController().currentDestination?.let {
                    if (it.id == R.id.myDailyLanguageScreenFragment) {
                        findNavController().navigate(R.id.action_defualtFragment_to_myTranslatorHomeFragment)
                    }
                }
            }

            binding?.recyclerView?.adapter = adapter
            configViewModel.adVisibility.observe(viewLifecycleOwner) {
                if (it) {
                    // Only the first entry of this list drives the ad; the same key is passed to
                    // loadAd as the placement name.
                    val languageConfigs = configViewModel.configs.onboard_choose_language2
                    if (languageConfigs.isNotEmpty()) {
                        val config: ConfigItem? = languageConfigs.getOrNull(0)
                        if (config != null) {
                            Log.d("check__", "ctrColor: ${config.ctr_color}")

                            // cta_position "top" selects the _top variant for design types 2 to 6,
                            // type 1 uses one layout in both positions, and any other type falls
                            // back to the third design; for example cta_position "bottom" with
                            // type "5" gives ad_native_view_fifth.
                            val layoutToInflate = when {
                                config.cta_position == "top" -> when (config.native_design_type) {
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

                            // Mirrors the layout choice above so the placeholder matches the ad
                            // design; the same bottom and "5" example gives ad_shimmer_fifth.
                            val shimmerLayout = when {
                                config.cta_position == "top" -> when (config.native_design_type) {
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

                            val inflatedView = LayoutInflater.from(activity).inflate(layoutToInflate, null, false)
                            // If the inflated root is not an IkmWidgetAdLayout no ad is loaded,
                            // yet cardView4 is still made visible below.
                            var adView: IkmWidgetAdLayout? = inflatedView as? IkmWidgetAdLayout
                            if (adView != null) {

                                   // return@observe leaves the whole observer callback, so a
                                   // layout missing the headline, body or call-to-action view also
                                   // skips making cardView4 visible.
                                   var headlineView = adView.findViewById<TextView>(R.id.custom_headline)
                                   ?: return@observe

                                   adView.setTitleView(headlineView)

                                   var bodyView =
                                       adView.findViewById<TextView>(R.id.custom_body) ?: return@observe

                                   adView.setBodyView(bodyView)

                                   // ctr_color is expected without the leading '#', for example
                                   // "FF5722" becomes "#FF5722". A malformed value leaves the
                                   // button's own tint.
                                   val colorStateList = runCatching { ColorStateList.valueOf(Color.parseColor("#${config.ctr_color}")) }.getOrNull()
                                   var callToActionView = adView.findViewById<TextView>(R.id.custom_call_to_action)
                                   ?: return@observe

                                   adView.setCallToActionView(callToActionView)

                                   if (colorStateList != null) adView.callToActionView?.backgroundTintList = colorStateList

                                   // Media and icon are optional: designs without these ids pass
                                   // null to the setters instead of failing.
                                   val mediaView = adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                   if (mediaView != null) {
                                       adView.setMediaView(mediaView)
                                   } else {
                                       adView.setMediaView(null)
                                   }

                                   val iconView = adView.findViewById<ImageView>(R.id.adAppIcon)
                                   if (iconView != null) {
                                       adView.setIconView(iconView)
                                   } else {
                                       adView.setIconView(null)
                                   }
                                   // Passes the shimmer layout id and the wired adView; the
                                   // listener only records the outcome and reacts to failure.
                                   var onLoadAds = binding?.adsView
                                   onLoadAds?.loadAd(
                                       shimmerLayout,
                                       adView,
                                       "onboard_choose_language2",
                                       object : IKShowWidgetAdListener {
                                           override fun onAdShowed() {
                                               isLoadedNative = true
                                           }
                                           // Hides just the ad view, not cardView4, and clears
                                           // isLoadedNative so the next false from adVisibility
                                           // doesn't change the card.
                                           override fun onAdShowFail(error: IKAdError) {
                                               binding?.adsView?.visibility = View.GONE
                                               isLoadedNative = false
                                           }
                                       }
                                   )
                            }
                        }
                        binding?.cardView4?.visibility = View.VISIBLE
                    } else {
                        // An empty config list hides the card with GONE, freeing its space.
                        binding?.cardView4?.visibility = View.GONE
                    }

                } else {
                    // When ads are off the card turns INVISIBLE, keeping its space, but only if no
                    // show has failed since isLoadedNative was last true.
                    if (isLoadedNative) {
                        binding?.cardView4?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

}
