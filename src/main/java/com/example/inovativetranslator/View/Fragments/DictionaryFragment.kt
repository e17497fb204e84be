/*
 * Shows a dictionary screen: the user types or picks an English word, findMeaning fetches its
 * entry on a background thread, and the noun, verb and interjection sections are filled on the UI
 * thread, with any empty section hidden. onCreateView does all the wiring inside isAlive, which
 * supplies the host activity: locale, toolbar and back handling, an autocomplete list read from an
 * asset, and two ad slots. The isBannerLoad live data links these parts. Both a lookup result and
 * the config view model's ad visibility write to it, and its observer loads the middle banner only
 * once a word has been found. Leaving the screen by toolbar or back press goes through
 * navigateBack, which tries an interstitial before it navigates.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.InnovativeResponceCall
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.setLocale
import com.example.inovativetranslator.View.adapters.LimitedArrayAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentDictionaryBinding
import com.google.android.material.internal.ViewUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DictionaryFragment : Fragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before the view is inflated
     * throws.
     */
    lateinit var binding: FragmentDictionaryBinding
    /**
     * Word from the latest lookup response, or null when nothing was found; the banner observer
     * needs it non-null and non-empty before it loads an ad.
     */
    var mWord: String? =null
    /**
     * One loading dialog instance, shown from the loading listener's onShow and dismissed from its
     * onClose on every interstitial attempt.
     */
    val dialogLoading = SampleDialogLoading.newInstance()

    /**
     * Written by the banner and native ad callbacks; isLoadedNative starts true and decides
     * whether the native card becomes INVISIBLE when ads are switched off.
     */
    var isLoadedBanner = true
    var isLoadedNative = true

    /**
     * Resolved lazily on first access; read here only for the saved language code.
     */
    private val mTinyDb: TinyDB by inject()

    /**
     * Each asset line is trimmed and kept, so blank lines become empty strings; useLines closes
     * the reader even when reading throws, and a missing asset throws from open.
     */
    private fun readWordsFromFile(context: Context, fileName: String): List<String> {
        val wordsList = mutableListOf<String>()
        context.assets.open(fileName).bufferedReader().useLines { lines ->
            lines.forEach { line ->
                wordsList.add(line.trim())
            }
        }
        return wordsList
    }


    /**
     * The lookup runs only inside isAlive's activity block. It checks connectivity, shows the
     * progress bar, calls the dictionary service from doAsync and posts the rendering back through
     * uiThread.
     */
    fun findMeaning(word: String) {
        isAlive { activity ->
            val word = binding.editText.text.toString()
            if (NetworkCheck.isNetworkAvailable(activity)) {
                // The progress bar stays visible until the uiThread block hides it, whatever the
                // response.
                binding.progressBar1.visibility = View.VISIBLE
                activity.doAsync {
                    Log.d("dictionary__", "onCreateView: gotResponce")
                    // The language is fixed to "en"; the callback receives null when the word has
                    // no entry.
                    InnovativeResponceCall.callUrlForDictionary("en", word) { response ->
                        Log.d("dictionary__", "onCreateView: gotResponce")
                        val responseWord = response?.word
                        // mWord is stored before the UI block changes isBannerLoad, so the banner
                        // observer already sees the new word, or null after a miss.
                        mWord = responseWord
                        try {
                            with(response) {
                                uiThread {
                                    binding.empity.visibility = View.GONE
                                    binding.progressBar1.visibility = View.GONE

                                    // Inside with(response), this is the response itself, so null
                                    // here means the word was not found.
                                    if (this == null) {
                                        // False makes the banner observer hide the banner.
                                        isBannerLoad.value = false
                                        binding.wordlayout.visibility = View.GONE
                                        Toast.makeText(
                                            activity,
                                            "the word you are searching is not found",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        binding.word.setText(responseWord)
                                        binding.wordlayout.visibility = View.VISIBLE
                                        // True makes the banner observer load the banner, because
                                        // mWord was just set from this response.
                                        isBannerLoad.value = true
                                        val phonetic = StringBuilder()
                                        val nounDefinition = StringBuilder()
                                        val verbDefinition = StringBuilder()
                                        val example = StringBuilder()
                                        val responseDefination = StringBuilder()

                                        // Phonetics without text are skipped, and each kept one
                                        // gets a trailing space; entries "a", null and "b" give "a
                                        // b ".
                                        phonetics.forEach {
                                            if (it.text != null) {
                                                phonetic.append(it.text + " ")
                                            }
                                        }
                                        binding.Phonetic.setText(phonetic.toString())
                                        // count numbers the entries of each section; two noun
                                        // definitions become "1_ first\n\n2_ second\n\n". It is
                                        // reset to 1 before every section.
                                        var count = 1

                                        val nouns = meaning.noun
                                        nouns.forEach {
                                            val responseDefinition = it.definition
                                            nounDefinition.append("${count}_ $responseDefinition" + "\n\n")
                                            // The text is rewritten on each pass, so after the
                                            // loop the field holds every definition.
                                            binding.definition.setText(nounDefinition.toString())
                                            count++
                                        }



                                        // An empty builder means the response had no noun
                                        // definitions, so the whole section is hidden; otherwise
                                        // its header reads the word followed by "(Noun)".
                                        if (nounDefinition.toString() == "") {
                                            binding.nounLayout.visibility = View.GONE
                                        } else {
                                            binding.nounLayout.visibility=View.VISIBLE
                                            binding.nounTV.setText("${responseWord} (Noun) ")
                                        }

                                        count = 1
                                        // verb may be null, and the safe call then skips the loop,
                                        // leaving the builder empty and the section hidden.
                                        meaning.verb?.forEach {
                                            val responseDefinition = it.definition
                                            verbDefinition.append(
                                                "${count}_  $responseDefinition" + "\n\n"
                                            )
                                            binding.Verbdefinition.setText(verbDefinition)
                                            count++
                                        }

                                        Log.d("ysd__", "onCreateView1: $verbDefinition")

                                        // Same rule as for nouns: no verb text hides the verb
                                        // section.
                                        if (verbDefinition.toString() == "" ) {
                                            binding.verbLayout.visibility = View.GONE
                                        } else {
                                            binding.verbLayout.visibility=View.VISIBLE
                                            binding.verbTV.setText("${responseWord} (Verb) ")
                                        }


                                        count = 1
                                        response?.meaning?.interjection?.forEach {
                                            val responseDefinition = it.definition
                                            responseDefination.append(
                                                "${count}_ $responseDefinition" + "\n\n"
                                            )
                                            binding.interdefinition.setText(responseDefination)
                                            count++
                                        }


                                        count = 1
                                        // Examples are collected from the interjection entries and
                                        // numbered on their own, starting again from 1.
                                        response?.meaning?.interjection?.forEach {
                                            val responseDefinition = it.example
                                            example.append(
                                                "${count}_ $responseDefinition" + "\n\n"
                                            )
                                            binding.example.setText(example)
                                            count++
                                        }


                                        // Only the interjection definitions decide this section's
                                        // visibility; the examples are not checked.
                                        if (responseDefination.toString() == "") {
                                            binding.interjuntionLayout.visibility = View.GONE
                                        } else {
                                            binding.interjuntionLayout.visibility=View.VISIBLE
                                            binding.interjectionTV.setText("${responseWord} (interjection) ")
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            } else {
                // Without a network, only the toast appears: no request is made and the progress
                // bar is not touched.
                val toast = Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Enabled from creation; onCreateView registers it with the view's lifecycle owner, so it is
     * removed when the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Tries an interstitial for the "dictionary_back_home" screen; both the failure and the shown
     * callbacks navigate, while dismissal does nothing.
     */
    fun navigateBack() {
        isAlive { activity ->
            val ad = IKInterstitialAd(lifecycle)
            ad.showAd(activity, "dictionary_back_home", object : IKShowAdListener {
                override fun onAdsShowFail(error: IKAdError) {
                    isAlive {
                        // When the "isSplash" argument is true, the screen moves forward to the
                        // translate screen instead of popping back.
                        if (arguments?.getBoolean("isSplash") == true) {
                            // The destination check stops a second navigation if another callback
                            // has already left this fragment, since the action is defined from the
                            // dictionary destination.
                            if (findNavController().currentDestination?.id == R.id.dictionaryFragment) {
                                findNavController().navigate(R.id.action_dictionaryFragment_to_myNewTranslateFragment)
                            }
                        } else {
                            if (findNavController().currentDestination?.id == R.id.dictionaryFragment) {
                                findNavController().navigateUp()
                            }
                        }
                    }
                }

                override fun onAdsShowed() {
                    super.onAdsShowed()
                    // Navigation is suspended until the fragment's lifecycle is at least RESUMED.
                    lifecycleScope.launchWhenResumed {
                        if (arguments?.getBoolean("isSplash") == true) {
                            if (findNavController().currentDestination?.id == R.id.dictionaryFragment) {
                                findNavController().navigate(R.id.action_dictionaryFragment_to_myNewTranslateFragment)
                            }
                        } else {
                            if (findNavController().currentDestination?.id == R.id.dictionaryFragment) {
                                findNavController().navigateUp()
                            }
                        }
                    }
                }

                // Nothing is done here because onAdsShowed has already queued the navigation.
                override fun onAdsDismiss() {
                }

            }, object : IKLoadingsAdListener(timeLoading = 2000) {
                // Three separate dismissal attempts, each in runCatching, so a failure in one does
                // not stop the next; the last removes every SampleDialogLoading fragment in the
                // activity's manager.
                override fun onClose() {
                    runCatching {
                        dialogLoading.dismissAllowingStateLoss()
                    }
                    runCatching {
                        dialogLoading.closeDialogNow()
                    }
                    runCatching {
                        val fm = (activity as FragmentActivity).supportFragmentManager.fragments
                        fm.forEach {
                            if (it is SampleDialogLoading) {
                                it.dismiss()
                            }
                        }
                    }
                }

                override fun onShow() {
                    Log.d("tag________", "onClose: show")
                    // Shown in the activity's fragment manager, the same one the onClose sweep
                    // searches.
                    dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
                }
            })
        }
    }

    /**
     * The suppression covers ViewUtils.hideKeyboard, a Material internal helper used by the search
     * button.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDictionaryBinding.inflate(inflater, container, false)
        isAlive { activity ->
            val mLanguageCode = mTinyDb.getString("languageCode", "en")
            setLocale(activity, mLanguageCode ?: "en")
            // Records use of this screen under the class's simple name.
            FeatureUsageTracker.markFeatureAsUsed("" + DictionaryFragment::class.java.simpleName)

            binding.toolbar.setNavigationOnClickListener {
                navigateBack()
            }

            // A non-empty "text" argument triggers an immediate lookup; it is put in the edit text
            // first because findMeaning reads the field, not its parameter.
            var text = arguments?.getString("text")

            if (text != null && text.isNotEmpty()) {
                binding.editText.setText(text)
                findMeaning(text)
            }

            // Initialised before adVisibility and configs are read below.
            configViewModel.init()

            // The banner is attached to the fragment's lifecycle, while its observer uses the view
            // lifecycle owner.
            with(binding.adsViewBanner) {
                attachLifecycle(lifecycle)
                // Runs for each isBannerLoad value. True together with a non-empty mWord loads the
                // "dictionary_result_middle" banner, and anything else hides it; ads switched on
                // before any search therefore keep the banner hidden because mWord is still null.
                isBannerLoad.observe(viewLifecycleOwner) {
                    if (it && mWord != null && mWord!!.isNotEmpty()) {
                        binding.adsViewBanner.visibility = View.VISIBLE

                        binding.adsViewBanner.loadAd(
                            screen = "dictionary_result_middle",
                            listener = object : IKShowWidgetAdListener {
                                // On a failed show the banner is hidden again until the next true
                                // value reaches the observer.
                                override fun onAdShowFail(error: IKAdError) {
                                    binding.adsViewBanner.visibility = View.GONE
                                    isLoadedBanner = false
                                    Log.d("banner__", "onAdShowed: $error")
                                }

                                override fun onAdShowed() {
                                    isLoadedBanner = true
                                    Log.d("banner__", "onAdShowed: " + "loaded")
                                }
                            }
                        )
                    } else {
                        binding.adsViewBanner.visibility = View.GONE
                    }
                }
            }

            // Ad visibility is copied into isBannerLoad, so switching ads off hides the banner,
            // and switching them on reloads it only if a word was already found.
            configViewModel.adVisibility.observe(viewLifecycleOwner) { isVisible ->
                isBannerLoad.value = isVisible
                if (isVisible) {
                    // Only the first dictionary_bottom entry is used; an empty list hides the
                    // native card.
                    if (configViewModel.configs.dictionary_bottom.isNotEmpty()) {
                        val config = configViewModel.configs.dictionary_bottom.getOrNull(0)
                        if (config != null) {
                            // The layout is chosen from cta_position and native_design_type. "top"
                            // with "4" gives ad_native_view_fourth_top, any other position with
                            // "4" gives ad_native_view_fourth, an unknown type falls back to the
                            // third design, and "1" maps to the same layout either way.
                            val nativeDesign =
                                if (config.cta_position == "top") {
                                    when (config.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second_top
                                        "3" -> R.layout.ad_native_view_third_top
                                        "4" -> R.layout.ad_native_view_fourth_top
                                        "5" -> R.layout.ad_native_view_fifth_top
                                        "6" -> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                } else {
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
                            // The shimmer placeholder is picked with the same two keys, so it
                            // matches the chosen native layout.
                            val nativeShimmer = if (config.cta_position == "top") {
                                when (config.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> R.layout.ad_shimmer_third_top
                                }
                            } else {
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
                            // Inflated without a parent; binding.adsView receives it through
                            // loadAd.
                            val adView: View =
                                LayoutInflater.from(activity).inflate(nativeDesign, null, false)

                            binding.cardView4.visibility = View.VISIBLE
                            // The views are bound and the ad is requested only when the inflated
                            // root is an IkmWidgetAdLayout; otherwise the card stays visible with
                            // nothing loaded into it.
                            if (adView is IkmWidgetAdLayout) {
                                adView.titleView = adView.findViewById(R.id.custom_headline)

                                adView.bodyView = adView.findViewById(R.id.custom_body)
                                // ctr_color is prefixed with "#" and parsed; a value that fails to
                                // parse gives null, and the button keeps the tint from its layout.
                                val bgColor = runCatching { ColorStateList.valueOf(Color.parseColor("#" + config.ctr_color)) }.getOrNull()
                                // If the layout has no call-to-action view, the observer returns
                                // here and no native ad is requested.
                                adView.callToActionView = adView.findViewById<TextView>(R.id.custom_call_to_action) ?: return@observe
                                if (bgColor != null) adView.callToActionView?.backgroundTintList = bgColor

                                // A layout without a media view stores null explicitly instead of
                                // leaving an earlier value.
                                val mediaView = adView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                if (mediaView != null) {
                                    adView.mediaView = mediaView
                                } else {
                                    adView.mediaView = null
                                }

                                // The icon is attached when the layout has one
                                val iconView = adView.findViewById<ImageView>(R.id.adAppIcon)
                                if (iconView != null) {
                                    adView.iconView = iconView
                                } else {
                                    adView.iconView = null
                                }

                                // The shimmer shows while the ad loads; a failure hides only
                                // adsView, so cardView4 keeps its visibility.
                                with(binding.adsView) {
                                    loadAd(
                                        adLayout = adView,
                                        screen = "dictionary_bottom",
                                        loadingRes = nativeShimmer,
                                        listener = object : IKShowWidgetAdListener {
                                            override fun onAdShowFail(error: IKAdError) {
                                                isLoadedNative = false
                                                binding.adsView.visibility = View.GONE
                                            }

                                            override fun onAdShowed() {
                                                isLoadedNative = true
                                            }
                                        })
                                }
                            }
                        }
                    } else {
                        binding.cardView4.visibility = View.GONE
                    }
                } else {
                    // With ads off, the card becomes INVISIBLE and keeps its space only if the
                    // last native show did not fail; since the flag starts true, this also applies
                    // before any load.
                    if (isLoadedNative == true)
                        binding.cardView4.visibility = View.INVISIBLE
                }
            }


            // The whole asset is read on the main thread while the view is created.
            val words = readWordsFromFile(activity, "words.txt")
            // The word list backs the autocomplete dropdown, with each row shown in the platform's
            // one-line dropdown layout.
            val adapter = LimitedArrayAdapter(
                activity,
                android.R.layout.simple_dropdown_item_1line,
                words
            )
            binding.editText.setAdapter(adapter)
            binding.editText.setOnItemClickListener { parent, view, position, id ->
                val selectedWord = parent.getItemAtPosition(position) as String
                // Picking a suggestion starts a lookup right away.
                findMeaning(selectedWord)
            }
            // Suggestions appear after the first typed character.
            binding.editText.threshold = 1

            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(
                this@DictionaryFragment.viewLifecycleOwner,
                backPressHandler
            )


            // Hides the keyboard, then looks up whatever the field currently holds.
            binding.search.setOnClickListener {
                ViewUtils.hideKeyboard(binding.root)
                findMeaning(binding.editText.text.toString())
            }
        }
        return binding.root
    }

    /**
     * Declared after onCreateView, but the delegate resolves it on first access, which happens
     * inside onCreateView.
     */
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Has no initial value, so its observer first fires on the first write from a lookup or from
     * the ad visibility observer.
     */
    var isBannerLoad = MutableLiveData<Boolean>()

    /**
     * Sends the "screen_active" event on every resume, including each return to this screen.
     */
    override fun onResume() {
        super.onResume()
        IKTrackingHelper.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "dictionary")
        )
    }
}
