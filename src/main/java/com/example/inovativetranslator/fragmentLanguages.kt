/*
 * Shows a searchable list of translator languages and, depending on remote config, a native ad
 * under it plus an interstitial ad on leaving. onCreateView wires everything: it hands the
 * navigation argument type to LanguageViewModel, builds the adapter around that view model, feeds
 * search text into filterList and pushes every listItems emission to the adapter. ConfigViewModel
 * drives the ads: each adVisibility emission picks a native layout and matching shimmer from the
 * first select_language_bottom placement, and shouldInterAvoid decides whether leaving goes
 * straight up or first tries an interstitial. System back and the toolbar arrow share one handler,
 * so both follow the same ad path.
 */
package com.example.inovativetranslator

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
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.SelectTranslatorLanguageAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.LanguageViewModel
import com.example.inovativetranslator.databinding.FragmentLanguagesBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class fragmentLanguages : Fragment(), KoinComponent {
    lateinit var binding: FragmentLanguagesBinding
    val mViewModel: LanguageViewModel by viewModel()
    /**
     * One loading dialog per fragment instance; the interstitial loading listener shows it in
     * onShow and tears it down in onClose.
     */
    val dialogLoading = SampleDialogLoading.newInstance()
    val configViewModel: ConfigViewModel by viewModel()
    var isLoadedBanner = true
    /**
     * Set by the native ad show callbacks and read when ads turn invisible, so cardView4 is only
     * made INVISIBLE if the last native ad did not report a show failure.
     */
    var isLoadedNative = true


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the options menu flag is already set when the fragment
        // finishes creating.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen from another one records a new
        // screen_active event.
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "select_language"
        )
    }

    /**
     * A single interstitial instance per fragment, bound to the fragment lifecycle in onCreateView
     * and reused by every back press.
     */
    val interAd = IKInterstitialAd()

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguagesBinding.inflate(inflater, container, false)
        isAlive { activity ->
            interAd.attachLifecycle(lifecycle)

            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressHandler
            )


            val safeArgs: fragmentLanguagesArgs by navArgs()
            val menuItem = binding.toolbar.menu.findItem(R.id.actionSearch)
            val searchView = menuItem?.actionView as SearchView
            // The type must be set before the adapter is built and before listItems is observed,
            // since both read from this view model.
            mViewModel.setType(safeArgs.type)
            Log.d("mCheckLanguage____", "onCreateView: ${mViewModel.getType()}")
            configViewModel.init()
            val mAdapter = SelectTranslatorLanguageAdapter(activity, mViewModel)
            // Runs on every visibility change: the adapter is told first, then a visible state
            // renders the first placement or hides cardView4 when the placement list is empty, and
            // a hidden state makes the card INVISIBLE so it keeps its space.
            configViewModel.adVisibility.observe(viewLifecycleOwner) { isVisiable ->
                mAdapter.toggleNativeAds(isVisiable)
                if (isVisiable) {
                    val nativePlacement = configViewModel.configs.select_language_bottom
                    if (nativePlacement.isNotEmpty()) {
                        nativePlacement.getOrNull(0)?.let {
                            Log.d("check__", "ctrColor: ${it.ctr_color}")
                            // Picks the ad layout from cta_position and native_design_type; for
                            // example "top" with "4" gives ad_native_view_fourth_top, design "1"
                            // uses the same layout in both positions, and an unknown design such
                            // as "9" falls back to the third variant.
                            val nativeView = if (it.cta_position == "top") {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second_top
                                    "3" -> R.layout.ad_native_view_third_top
                                    "4" -> R.layout.ad_native_view_fourth_top
                                    "5" -> R.layout.ad_native_view_fifth_top
                                    "6" -> R.layout.ad_native_view_sixth_top
                                    else -> R.layout.ad_native_view_third_top
                                }
                            } else {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second
                                    "3" -> R.layout.ad_native_view_third
                                    "4" -> R.layout.ad_native_view_fourth
                                    "5" -> R.layout.ad_native_view_fifth
                                    "6" -> R.layout.ad_native_view_sixth
                                    else -> R.layout.ad_native_view_third
                                }
                            }

                            // Mirrors the layout mapping one to one so the placeholder shown while
                            // loading has the same shape as the ad that replaces it.
                            val shimmerView = if (it.cta_position == "top") {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> R.layout.ad_shimmer_third_top
                                }
                            } else {
                                when (it.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second
                                    "3" -> R.layout.ad_shimmer_third
                                    "4" -> R.layout.ad_shimmer_fourth
                                    "5" -> R.layout.ad_shimmer_fifth
                                    "6" -> R.layout.ad_sixth_shimmer
                                    else -> R.layout.ad_shimmer_third
                                }
                            }
                            // Inflated with no parent; if the root view is not an
                            // IkmWidgetAdLayout the cast gives null and loadAd is skipped, though
                            // cardView4 is still made visible.
                            val nativeViewLayout = LayoutInflater.from(activity)
                                .inflate(nativeView, null, false) as? IkmWidgetAdLayout

                            nativeViewLayout?.apply {
                                // return@observe leaves the whole observer call, so a layout
                                // missing the headline, body or call to action view skips loadAd
                                // and also skips making cardView4 visible for this emission.
                                val adHeadLine = findViewById<TextView>(R.id.custom_headline) ?: return@observe
                                setTitleView(adHeadLine)
                                val adBodyText = findViewById<TextView>(R.id.custom_body) ?: return@observe
                                setBodyView(adBodyText)
                                // ctr_color is stored without the leading hash, so "FF0000"
                                // becomes "#FF0000"; a value that does not parse yields null and
                                // the button keeps the tint from its layout.
                                val ctrColor = runCatching { ColorStateList.valueOf(
                                    Color.parseColor("#" + it.ctr_color)
                                ) }.getOrNull()

                                val adButton =
                                    findViewById<TextView>(R.id.custom_call_to_action) ?: return@observe
                                setCallToActionView(adButton)
                                if (ctrColor != null) getCallToActionView()?.backgroundTintList = ctrColor
                                // Media view and app icon are optional in the layouts; when absent
                                // the ad layout is explicitly given null for that slot.
                                findViewById<IkmWidgetMediaView?>(R.id.custom_media)?.let {
                                    setMediaView(it)
                                } ?: run { setMediaView(null) }
                                val adAppIcon = findViewById<ImageView?>(R.id.adAppIcon)
                                adAppIcon?.let {
                                    setIconView(it)
                                } ?: run { setIconView(null) }
                            }

                            if (nativeViewLayout != null) {
                                // The placement key passed here must match the config key the
                                // layout was chosen from, select_language_bottom.
                                binding.adsView.loadAd(
                                    shimmerView,
                                    nativeViewLayout,
                                    "select_language_bottom",
                                    object : IKShowWidgetAdListener {
                                        // On failure only the ad view itself is hidden; the
                                        // surrounding card keeps whatever visibility it already
                                        // had.
                                        override fun onAdShowFail(error: IKAdError) {
                                            binding.adsView.visibility = View.GONE
                                            isLoadedNative = false
                                        }

                                        override fun onAdShowed() {
                                            isLoadedNative = true
                                        }
                                    }
                                )
                            }

                        }

                        binding.cardView4.visibility = View.VISIBLE
                    } else {
                        binding.cardView4.visibility = View.GONE
                    }

                } else {
                    if (isLoadedNative) {
                        binding.cardView4.visibility = View.INVISIBLE
                    }
                }
            }



            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting does nothing extra because filtering already happened on each
                // keystroke; returning true marks the event as handled.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is ignored, so the list keeps its last filtered state.
                    newText?.let { mViewModel.filterList(it) }
                    return true
                }

            })

            // Called after the type is set and before the adapter is attached and listItems is
            // observed.
            mViewModel.removeItem()
            binding.apply {
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = mAdapter
            }
            // Each emission is handed to the adapter whole, so filtered results replace what
            // addList shows.
            mViewModel.listItems.observe(viewLifecycleOwner) { mAdapter.addList(it) }

            // The toolbar arrow goes through the same handler as system back, so it also gets the
            // interstitial logic.
            binding.toolbar.setNavigationOnClickListener { backPressHandler.handleOnBackPressed() }
        }
        return binding.root
    }


    /**
     * Created enabled, so while the view exists every back press is routed here instead of the
     * default pop.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the config says to skip the ad, the show is still recorded through interShow
            // before navigating up, so ConfigViewModel counts this exit the same as a shown ad.
            if (configViewModel.shouldInterAvoid()) {

                configViewModel.interShow()

                Navigation.findNavController(binding.root).navigateUp()

            }
            else {
                interAd.showAd(
                    activity,
                    "select_language_back",
                    object : IKShowAdListener {
                        override fun onAdsShowFail(error: IKAdError) {
                            // A failed ad must not trap the user, so the fragment still navigates
                            // up.
                            Navigation.findNavController(binding.root).navigateUp()
                        }

                        override fun onAdsShowed() {
                            super.onAdsShowed()
                            configViewModel.interShow()
                            // Navigation happens as soon as the ad reports shown, so the fragment
                            // is left behind the ad rather than after it is dismissed; that is why
                            // onAdsDismiss has nothing left to do.
                            Navigation.findNavController(binding.root).navigateUp()

                        }

                        override fun onAdsDismiss() {
                        }
                    },
                    object : IKLoadingsAdListener(2000L) {
                        // Each dismissal route is wrapped separately so one throwing does not stop
                        // the rest; the final sweep closes any SampleDialogLoading still attached
                        // to the activity fragment manager, including ones not held in
                        // dialogLoading.
                        override fun onClose() {
                            runCatching { dialogLoading.dismissAllowingStateLoss() }
                            runCatching { dialogLoading.closeDialogNow() }

                            runCatching {
                                val fm = (activity as FragmentActivity).supportFragmentManager
                                val fragments = fm.fragments

                                for (fragment in fragments) {
                                    if (fragment is SampleDialogLoading) {
                                        fragment.dismiss()
                                    }
                                }
                            }
                        }

                        override fun onShow() {
                            // Uses the activity fragment manager, matching the manager swept in
                            // onClose, so the dialog shown here is one that sweep can find.
                            dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
                        }
                    }

                )
            }

        }
    }

}
