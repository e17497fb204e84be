/*
 * Shows a text passed in through the fragment's arguments in a scrollable full-screen view, with
 * copy-to-clipboard, back navigation and an optional native ad below it. onCreate stores the
 * arguments. onCreateView applies the saved language and inflates the binding. onViewCreated fills
 * the text, registers the back handler and observes ConfigViewModel.adVisibility. When ads are
 * visible, the first expand_result_bottom config picks a pair of ad and shimmer layouts, and the
 * ad is loaded into adsView. The binding is cleared in onDestroyView, so the listeners and ad
 * callbacks reach it through safe calls.
 */
package com.example.inovativetranslator.View.Fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.setClipboard
import com.example.inovativetranslator.Utils.setLocale
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentExtentedTextBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtentedTextFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run later, such as the
     * ad callbacks, must use binding?.
     */
    var binding: FragmentExtentedTextBinding? = null

    private var param1: String? = null
    private var param2: String? = null

    private val mTinyDb: TinyDB by inject()
    val configViewModel: ConfigViewModel by viewModel()

    /**
     * Enabled from construction. It is registered with viewLifecycleOwner in onViewCreated, so it
     * stops intercepting back presses once the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    companion object {

        /**
         * Stores the two values under "param1" and "param2"; the displayed text is read from a
         * separate "text" argument in onViewCreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExtentedTextFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Starts true and is set false only when the ad fails to show. While it is false, hiding ads
     * leaves cardView4 untouched; while it is true, cardView4 is made invisible.
     */
    var isLoadedNative: Boolean = true
    var isLoadedBanner: Boolean = true


    /**
     * Navigates up only if this fragment is still the current destination, so a back press that
     * arrives after navigation has already moved on does not pop another screen.
     */
    private fun navigateBack() {
        findNavController().currentDestination?.let { currentDestination ->
            if (currentDestination.id == R.id.extentedTextFragment) {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation so the inflated layout's strings use the stored language, falling
        // back to "en" when the key is missing or null.
        isAlive {activity->
            setLocale(activity, mTinyDb.getString("languageCode", "en") ?: "en")
        }
        binding = FragmentExtentedTextBinding.inflate(inflater, container, false)
        // The non-null assertion holds because the binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = arguments?.getString("text")
        isAlive { activity ->
            binding?.apply {
                zoomText.isVerticalScrollBarEnabled = true // Enable or disable vertical scrollbar
                // ScrollingMovementMethod lets the TextView scroll its own content, so long text
                // needs no enclosing ScrollView.
                zoomText.movementMethod = ScrollingMovementMethod()
                zoomText.text = text

                (activity as FragmentActivity).onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    backPressHandler
                )
                // The toolbar arrow calls navigateUp directly, without the destination check used
                // by navigateBack.
                toolbar.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }

                copyBtn.setOnClickListener {
                    // Checks the text currently shown in zoomText rather than the argument, so a
                    // null or empty text shows the no_text_found toast instead of copying.
                    if (!binding?.zoomText?.text.isNullOrEmpty())
                        setClipboard(activity, binding?.zoomText?.text.toString())
                    else
                        Toast.makeText(
                            activity,
                            getString(R.string.no_text_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                }
            }
            // Each true emission inflates a fresh ad view and starts a new load; the observer is
            // bound to viewLifecycleOwner, so it stops with the view.
            configViewModel.adVisibility.observe(viewLifecycleOwner) {
                if (it) {
                    // An empty config list hides cardView4 entirely with GONE; when the list has
                    // entries, only the first one is used.
                    if (configViewModel.configs.expand_result_bottom.isNotEmpty()) {
                        configViewModel.configs.expand_result_bottom.getOrNull(0)
                            ?.let { config ->

                                val adNativeViewFirst: Int
                                val adShimmerFirst: Int

                                // A cta_position of "top" selects the _top variants; any other
                                // value selects the plain ones. For example, design "4" with "top"
                                // gives ad_native_view_fourth_top and ad_shimmer_fourth_top, while
                                // an unlisted design such as "9" falls back to the third variant.
                                // Design "1" uses the same pair in both branches.
                                if (config.cta_position == "top") {
                                    adNativeViewFirst = when (config.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second_top
                                        "3" -> R.layout.ad_native_view_third_top
                                        "4" -> R.layout.ad_native_view_fourth_top
                                        "5" -> R.layout.ad_native_view_fifth_top
                                        "6" -> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                    adShimmerFirst = when (config.native_design_type) {
                                        "1" -> R.layout.ad_shimmer_first
                                        "2" -> R.layout.ad_shimmer_second_top
                                        "3" -> R.layout.ad_shimmer_third_top
                                        "4" -> R.layout.ad_shimmer_fourth_top
                                        "5" -> R.layout.ad_shimmer_fifth_top
                                        "6" -> R.layout.ad_sixth_shimmer_top
                                        else -> R.layout.ad_shimmer_third_top
                                    }

                                } else {
                                    adNativeViewFirst = when (config.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second
                                        "3" -> R.layout.ad_native_view_third
                                        "4" -> R.layout.ad_native_view_fourth
                                        "5" -> R.layout.ad_native_view_fifth
                                        "6" -> R.layout.ad_native_view_sixth
                                        else -> R.layout.ad_native_view_third
                                    }
                                    adShimmerFirst = when (config.native_design_type) {
                                        "1" -> R.layout.ad_shimmer_first
                                        "2" -> R.layout.ad_shimmer_second
                                        "3" -> R.layout.ad_shimmer_third
                                        "4" -> R.layout.ad_shimmer_fourth
                                        "5" -> R.layout.ad_shimmer_fifth
                                        "6" -> R.layout.ad_sixth_shimmer
                                        else -> R.layout.ad_shimmer_third
                                    }

                                }
                                // Inflated with no parent; the view is attached later through
                                // loadAd.
                                val adView =
                                    LayoutInflater.from(activity)
                                        .inflate(adNativeViewFirst, null, false)

                                (adView as? IkmWidgetAdLayout)?.run {
                                    // Runs only when the inflated root is an IkmWidgetAdLayout;
                                    // otherwise no ad is loaded and adsView keeps its current
                                    // visibility.
                                    binding?.adsView?.isVisible = true
                                    titleView = findViewById(R.id.custom_headline)
                                    bodyView = findViewById(R.id.custom_body)
                                    callToActionView = findViewById(R.id.custom_call_to_action)
                                    // ctr_color is stored without a leading '#'; for example
                                    // "FF5722" becomes "#FF5722". A malformed value makes
                                    // parseColor throw, and the empty catch keeps the button's
                                    // default tint.
                                    try {
                                        val colorStateList: ColorStateList = ColorStateList.valueOf(
                                            Color.parseColor("#"+config.ctr_color))
                                        callToActionView?.setBackgroundTintList(colorStateList);
                                    } catch (e: Exception) {

                                    }

                                    // Layouts that lack custom_media or adAppIcon leave mediaView
                                    // or iconView null rather than pointing them at a missing
                                    // view.
                                    val adMedia = findViewById<IkmWidgetMediaView?>(R.id.custom_media)
                                    if (adMedia != null) {
                                        mediaView = adMedia
                                    } else {
                                        mediaView = null
                                    }
                                    val adLogo = findViewById<ImageView?>(R.id.adAppIcon)
                                    if (adLogo != null) {
                                        iconView = adLogo
                                    } else {
                                        iconView = null
                                    }

                                    // Passes the shimmer layout shown while loading, this ad
                                    // layout and the placement key "expand_result_bottom".
                                    binding?.adsView?.loadAd(
                                        adShimmerFirst, this,
                                        "expand_result_bottom",
                                        object : IKShowWidgetAdListener {
                                            override fun onAdShowed() {
                                                isLoadedNative = true

                                            }

                                            // A failed show hides adsView and records the failure,
                                            // so a later false visibility emission skips making
                                            // cardView4 invisible.
                                            override fun onAdShowFail(error: IKAdError) {
                                                binding?.adsView?.isVisible = false
                                                isLoadedNative = false

                                            }

                                        }
                                    )
                                }
                            }

                    } else {
                        binding?.cardView4?.isVisible = false
                    }
                } else {
                    // isInvisible keeps the card's space in the layout, unlike the GONE used above
                    // when there is no config.
                    if (isLoadedNative)
                        binding?.cardView4?.isInvisible = true
                }
            }
        }
    }
}
