/*
 * Shows the app-language picker and sends the user onward once a language is confirmed, either
 * back up the stack or forward to onboarding or home. onViewCreated wires the Back and toolbar
 * handlers, seeds default translation languages, observes the ViewModel's ad-visibility and
 * language LiveData, and builds the list adapter. languageCode is the shared state: it starts as
 * "hi", is replaced by the stored or first offered code when the language list arrives and by each
 * adapter selection, and navigateNext reads it when Done or the native ad is tapped. navigateNext
 * saves the code and screen-shown flags, applies the locale and picks the destination from
 * isFromSplash and the onboarding flags. Native and banner ads are set up from remote config, and
 * isLoadedNative and isLoadedBanner record whether each last show succeeded.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.introlanguageSelecterAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentIntroLanguageBinding
import com.example.inovativetranslator.models.CountryNamesClass
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import com.galmedex.utilsInnovative.CountriesClassInnovative

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class IntroLanguageFragment : Fragment(), KoinComponent {
    var navController: NavController? = null
    var adapter: introlanguageSelecterAdapter? = null
    private var appLanguage: CountryNamesClass? = null
    /**
     * Set in onViewCreated from the "isSplash" argument; navigateNext uses it to choose between
     * returning up the back stack and moving forward.
     */
    private var isFromSplash = false
    /**
     * Assigned in onCreateView; every later use, including the ad listener callbacks, relies on it
     * having been set there first.
     */
    lateinit var binding: FragmentIntroLanguageBinding


    /**
     * Both properties resolve a ConfigViewModel through Koin; mViewModel drives ads and the Back
     * handler, while configViewModel supplies the language list, the onboarding check and the ad
     * reload mode.
     */
    val mViewModel: ConfigViewModel by viewModel()
    val configViewModel: ConfigViewModel by viewModel()

    /**
     * Koin-injected store for the chosen language and the screen-shown flags; setDefualtLanguage
     * gets its store through TinyDB.getInstance instead.
     */
    private val mTinyDb: TinyDB by inject()


    /**
     * Both start true so that a false adVisibility emission hides the ads with INVISIBLE even
     * before any show result; after a failed show they are false, and the view stays GONE.
     */
    var isLoadedBanner= true
    var isLoadedNative= true

    /**
     * Every step is a safe call, so without an activity the chain stops and nothing is updated;
     * otherwise the bare code, such as "es", becomes the Locale in the activity's resource
     * configuration.
     */
    private fun setLocale(language: String) {
        val locale = Locale(language)
        val resources = activity?.resources
        val configuration = resources?.configuration
        configuration?.setLocale(locale)
        resources?.updateConfiguration(configuration, this.resources.displayMetrics)

    }
    /**
     * Used only until the language list or an adapter selection replaces it, so Done pressed
     * before either still confirms "hi".
     */
    private var languageCode = "hi"

    /**
     * Registered against viewLifecycleOwner, so it takes system Back only while the view exists.
     * It reads "isSplash" with false as the default; outside the splash flow Back goes home, and
     * from splash it opens onboarding when mViewModel.isCheckOpenOnboard is true and goes home
     * otherwise.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            var isSplash = arguments?.getBoolean("isSplash", false) ?: false
            Log.d("isSplash__", "handleOnBackPressed: $isSplash")

            if(!isSplash){
                findNavController().navigate(R.id.action_defualtFragment_to_myTranslatorHomeFragment)
            }
            else{
                // The screen is marked as shown here even though no language was confirmed.
                mTinyDb?.putBoolean("isLanguageScreenShown",true)
                if (mViewModel.isCheckOpenOnboard) {
                    findNavController().navigate(R.id.action_defualtFragment_to_onboardingViewPagerFragment)


                } else {
                    findNavController().navigate(R.id.action_defualtFragment_to_myTranslatorHomeFragment)

                }
            }
        }
    }

    /**
     * Saves languageCode, not the parameter, under "languageCode", then applies the parameter as
     * the locale; callers pass languageCode, so the two match. Outside the splash flow it just
     * pops back. In the splash flow it moves forward only while IntroLanguageFragment is still the
     * current destination, so a second trigger after navigation does nothing. Onboarding is chosen
     * only when it has not been shown and check is true: shown false with check true opens
     * onboarding, and shown true goes home.
     */
    fun navigateNext(language: String) {
        val check = configViewModel.isCheckOpenOnboard
        mTinyDb?.putString("languageCode", languageCode)
        mTinyDb?.putBoolean("isLanguageScreenShown", true)
        if (!isFromSplash) {
            setLocale(language)
            findNavController().navigateUp()
        } else {
            mTinyDb?.putBoolean("is_language_screen_shown", true)
            setLocale(language)
            var onBoardingShown = mTinyDb.getBoolean("isOnBoardingScreenShown", false)
            Log.d("check___", "onViewCreated: $onBoardingShown")
            val currentDestinationId = findNavController().currentDestination?.id
            if (currentDestinationId == R.id.IntroLanguageFragment) {
                if (!onBoardingShown && check)
                    findNavController().navigate(R.id.action_defualtFragment_to_onboardingViewPagerFragment)
                else findNavController().navigate(R.id.action_defualtFragment_to_myTranslatorHomeFragment)
            }
        }
    }

    /**
     * Only inflates the binding; the wiring waits for onViewCreated because it needs the view for
     * Navigation.findNavController and viewLifecycleOwner.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentIntroLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, including when the user returns to this screen from another one.
        IKTrackingHelper.sendTracking("screen_active", "action_type" to "screen", "action_name" to "language")

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAlive { activity ->

            navController = Navigation.findNavController(view)

            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)

            // An absent argument counts as the splash flow here, because the default is true.
            isFromSplash = arguments?.getBoolean("isSplash", true) ?: true

            // Only outside the splash flow does the toolbar get a back icon, and its click pops
            // up; in the splash flow the toolbar click goes straight home.
            if (!isFromSplash) {
                binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.back_icon)
                binding.toolbar.setNavigationOnClickListener {
                    findNavController().navigateUp()

                }
            } else {
                binding.toolbar.setNavigationOnClickListener {
                    findNavController().navigate(R.id.action_defualtFragment_to_myTranslatorHomeFragment)

                }

            }

            // Fallback pair for the translator's from and to languages, written by
            // setDefualtLanguage only for a side that has nothing stored.
            val fromLanguage = CountryNamesClass(0, "English (En)", "en", R.drawable.gb_eng)
            val ToLanguage = CountryNamesClass(0, "Spanish (Espa\u00f1ol)", "es", R.drawable.spanish_flag)

            lifecycleScope.launch(Dispatchers.IO) {
                setDefualtLanguage(fromLanguage, ToLanguage)
            }


            mViewModel.init()

            // Each true emission sets up and loads the native ad when the config has a
            // language_screen_native entry, and loads the banner in every case. A false emission
            // hides only the ads whose last show did not fail, using INVISIBLE so their space is
            // kept.
            mViewModel.adVisibility.observe(viewLifecycleOwner) { adsTime ->
               if (adsTime){
                   val nativeFirstAd = mViewModel.configs.language_screen_native
                   if (nativeFirstAd.isNotEmpty()) {
                       // Only the first configured entry is used; getOrNull returns null rather
                       // than throwing.
                       val data = nativeFirstAd.getOrNull(0)

                       if(data != null) {
                           // cta_position "top" selects the _top layouts, design types "1" to "6"
                           // map to six designs, and any other value falls back to the third. For
                           // example, position "bottom" with type "4" gives ad_native_view_fourth,
                           // and type "1" uses the same layout in both positions.
                           val adViewResId = if(data.cta_position == "top") {
                               when (data.native_design_type) {
                                   "1" -> R.layout.ad_native_view_first
                                   "2" -> R.layout.ad_native_view_second_top
                                   "3" -> R.layout.ad_native_view_third_top
                                   "4" -> R.layout.ad_native_view_fourth_top
                                   "5" -> R.layout.ad_native_view_fifth_top
                                   "6" -> R.layout.ad_native_view_sixth_top
                                   else -> R.layout.ad_native_view_third_top
                               }
                           }else{
                               when (data.native_design_type) {
                                   "1" -> R.layout.ad_native_view_first
                                   "2" -> R.layout.ad_native_view_second
                                   "3" -> R.layout.ad_native_view_third
                                   "4" -> R.layout.ad_native_view_fourth
                                   "5" -> R.layout.ad_native_view_fifth
                                   "6" -> R.layout.ad_native_view_sixth
                                   else -> R.layout.ad_native_view_third
                               }
                           }

                           // The shimmer layout is chosen by the same two keys so it matches the
                           // ad layout; for type "6" the names are ad_sixth_shimmer and
                           // ad_sixth_shimmer_top.
                           val shimmerAdViewResId = if (data.cta_position == "top") {
                               when (data.native_design_type) {
                                   "1" -> R.layout.ad_shimmer_first
                                   "2" -> R.layout.ad_shimmer_second_top
                                   "3" -> R.layout.ad_shimmer_third_top
                                   "4" -> R.layout.ad_shimmer_fourth_top
                                   "5" -> R.layout.ad_shimmer_fifth_top
                                   "6" -> R.layout.ad_sixth_shimmer_top
                                   else -> R.layout.ad_shimmer_third_top
                               }
                           } else {
                               when (data.native_design_type) {
                                   "1" -> R.layout.ad_shimmer_first
                                   "2" -> R.layout.ad_shimmer_second
                                   "3" -> R.layout.ad_shimmer_third
                                   "4" -> R.layout.ad_shimmer_fourth
                                   "5" -> R.layout.ad_shimmer_fifth
                                   "6" -> R.layout.ad_sixth_shimmer
                                   else -> R.layout.ad_shimmer_third
                               }
                           }




                           val ctaColor = data.ctr_color

                           // The layout is inflated without a parent, and the safe cast yields
                           // null when its root is not an IkmWidgetAdLayout; then nothing loads,
                           // but cardView3 is still shown below.
                           val adView = LayoutInflater.from(activity)
                               .inflate(adViewResId, null, false) as? IkmWidgetAdLayout

                           adView?.let{adLayout->

                               adLayout.titleView = adLayout.findViewById(R.id.custom_headline)
                               adLayout.bodyView = adLayout.findViewById(R.id.custom_body)

                               // ctr_color is expected as bare hex, so "FF5722" becomes "#FF5722".
                               // An empty or malformed value leaves the button's own tint.
                               val tint = runCatching { ColorStateList.valueOf(Color.parseColor("#$ctaColor")) }.getOrNull()

                               // The return@observe below leaves the whole observer callback, so
                               // cardView3 visibility and the banner load are also skipped for
                               // this emission.
                               val ctaButton = adLayout.findViewById<TextView>(R.id.custom_call_to_action)

                               // Without a call-to-action view the ad layout is unusable, so stop here
                               ctaButton?.let {
                                   adLayout.callToActionView = it
                                   if (tint != null) adLayout.callToActionView?.backgroundTintList = tint

                               } ?: return@observe

                               // Media and icon views are optional; when the layout lacks one,
                               // that slot is set to null explicitly.
                               val mediaView = adLayout.findViewById<IkmWidgetMediaView>(R.id.custom_media)

                               mediaView?.let {
                                   adLayout.mediaView =  it
                               }?: run {
                                   adLayout.mediaView = null
                               }


                               val iconView = adLayout.findViewById<ImageView>(R.id.adAppIcon)
                               iconView?.let{
                                   adLayout.iconView = iconView
                               }?: run {
                                   adLayout.iconView = null
                               }

                               // Made visible before loadAd; onAdShowFail sets it to GONE and
                               // clears isLoadedNative, so a later false emission leaves it GONE.
                               binding.adsView.visibility = View.VISIBLE
                               binding.adsView.loadAd(
                                   shimmerAdViewResId, adLayout, "language_screen_native",
                                   object : IKShowWidgetAdListener {
                                       override fun onAdShowed() {
                                           isLoadedNative = true
                                       }

                                       override fun onAdShowFail(error: IKAdError) {
                                           binding.adsView.visibility = View.GONE
                                           isLoadedNative = false
                                       }

                                       override fun onAdClick() {
                                           super.onAdClick()
                                           // Tapping the native ad also confirms the current
                                           // selection and leaves the screen through navigateNext.
                                           navigateNext(languageCode)

                                       }
                                   })

                           }

                       }

                    // Shown whenever a native config entry exists, even when data is null or the
                    // layout cast failed.
                    binding.cardView3.visibility = View.VISIBLE

                   } else {
                       binding.cardView3.visibility = View.GONE
                   }

                   // The banner loads on every true emission, whatever the native config contains.
                   binding.adsViewBanner.loadAd("language_banner", object :
                       IKShowWidgetAdListener {
                       override fun onAdShowed() {
                           isLoadedBanner = true

                       }

                       override fun onAdShowFail(error: IKAdError) {
                           isLoadedBanner = false
                           binding.adsViewBanner.visibility = View.GONE
                       }

                       override fun onAdClick() {
                           super.onAdClick()
                       }
                   })
                   binding.adsViewBanner.visibility = View.VISIBLE
               }
                else{
                    if (isLoadedNative){
                        binding.cardView3.visibility = View.INVISIBLE
                    }
                   if (isLoadedBanner){
                    binding.adsViewBanner.visibility = View.INVISIBLE
                   }

                }
            }

            // Delivery waits until the view lifecycle is started, after this method returns, so
            // adapter, assigned below, exists by then. For a non-empty list, the first entry is
            // used only when TinyDB has no "languageCode": list ["en","fr"] with nothing stored
            // gives "en", and a stored "de" gives "de". An empty list, or an empty converted
            // country list, leaves the adapter unchanged.
            configViewModel.languages.observe(
                viewLifecycleOwner,
                Observer<List<String>> { newLanguageslist ->
                    Log.d("newLanguageslist", "onViewCreated00: $newLanguageslist")

                    if (!newLanguageslist.isNullOrEmpty()) {
                        val language = newLanguageslist[0]
                        languageCode = mTinyDb.getString("languageCode", language) ?: language

                        // Update the list of languages

                        val updatedCountriesList = CountriesClassInnovative.getCountriesForAppLanguage(mTinyDb, newLanguageslist)
                        Log.d("newLanguageslist", "onViewCreated11: $updatedCountriesList")
                        if (updatedCountriesList.isNotEmpty()){
                            Log.d("newLanguages", "onViewCreated22: $updatedCountriesList")
                            adapter?.setData(updatedCountriesList,languageCode)
                        }

                    }
                }
            )
            // Local to this onViewCreated call, so the one-time reload in mode "1" starts over
            // whenever the view is recreated.
            var ReloadNativeLanguage_flag=0
            adapter = introlanguageSelecterAdapter(
                activity
            ) { language, flag ->

                val reloadNativeLanguage = configViewModel.reloadNativeLanguage()

                if (reloadNativeLanguage == "1") // Native Ads Show only 1st Time after Click
                {
                    if (ReloadNativeLanguage_flag==0) {
                        ReloadNativeLanguage_flag = 1
                        Log.d(
                            "ReloadNativeLanguage",
                            "Loading native ad (one time per session)"
                        )

                        // A failed reload hides the native ad container; both modes handle the
                        // failure the same way.
                        binding.adsView.reCallLoadAd(object : IKShowWidgetAdListener {
                            override fun onAdShowed() {
                                Log.d("ReloadNativeLanguage", "Ad successfully showed")
                            }

                            override fun onAdShowFail(error: IKAdError) {
                                binding.adsView.visibility = View.GONE
                                Log.d(
                                    "ReloadNativeLanguage",
                                    "Ad failed to load: ${error.message}"
                                )
                            }

                            override fun onAdClick() {
                                super.onAdClick()
                            }
                        })
                    }
                } else if (reloadNativeLanguage == "2") // Native Ads Show Everytime Language Change
                {
                    Log.d("ReloadNativeLanguage", "Loading native ad (every time language changes)")
                    binding.adsView.reCallLoadAd(object : IKShowWidgetAdListener {
                        override fun onAdShowed() {
                            Log.d("ReloadNativeLanguage", "Ad successfully showed")
                        }

                        override fun onAdShowFail(error: IKAdError) {

                            binding.adsView.visibility = View.GONE
                            Log.d(
                                "ReloadNativeLanguage",
                                "Ad failed to load: ${error.message}"
                            )
                        }

                        override fun onAdClick() {
                            super.onAdClick()
                        }
                    })

                }
                else{
                    Log.e("ReloadNativeLanguage", "Invalid value for Reload_Native_Language")
                }

                languageCode = language
            }

            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.adapter = adapter

            val doneBtn = binding.doneBtn
            // Done always confirms the current languageCode through navigateNext.
            doneBtn.setOnClickListener {
                navigateNext(languageCode)
            }
        }

    }


    /**
     * Reads the stored "FromTranslate" and "ToTranslate" objects and fills in only a missing side.
     * For example, a stored English from-language with no to-language gets only Spanish written.
     * If TinyDB.getInstance returns null, nothing is read or written.
     */
    @SuppressLint("SuspiciousIndentation")
    suspend fun setDefualtLanguage(fromLanguage: CountryNamesClass, toLanguage: CountryNamesClass) {
        // withContext keeps the storage work on IO even when a caller invokes it from another
        // dispatcher.
        withContext(Dispatchers.IO) {
           isAlive {
                TinyDB.getInstance(it)?.let { tinyDB ->
                    val storedFrom = tinyDB.getObject("FromTranslate", CountryNamesClass::class.java)
                    val storedTo = tinyDB.getObject("ToTranslate", CountryNamesClass::class.java)
                    // An existing language is kept on each side. A default is written only when
                    // none is stored for that side.
                    if(storedFrom == null){
                        tinyDB.putObject("FromTranslate",fromLanguage)
                    }

                    if(storedTo == null){
                        tinyDB.putObject("ToTranslate",toLanguage)
                    }
                }
            }
        }
    }

}
