/*
 * Shows the saved translation history in a list, lets the user update or delete single entries or
 * clear everything through a confirmation dialog, and places native ads under the list and inside
 * that dialog. onCreateView inflates the binding and passes it, with the host activity, to
 * setupActivity. setupActivity wires the adapter to HistoryViewModel, observes the history
 * LiveData, and observes ConfigViewModel.adVisibility to load or hide the bottom ad. System back
 * presses go to navigateBack, which either skips or shows an interstitial, depending on
 * ConfigViewModel, before navigating up. The deletion dialog turns adVisibility off while it is
 * open, and each of its two buttons turns it back on.
 */
package com.example.inovativetranslator

import android.app.Activity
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.MyTranslatorHistoryAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.HistoryViewModel
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHistoryBinding
import com.example.inovativetranslator.databinding.HistoryDeletionDilaogBoxBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTranslatorHistoryFragment : Fragment() {
    
    /**
     * Supplied by Koin's viewModel delegate and scoped to this fragment; it holds the history data
     * that the observer and the dialog's delete button work on.
     */
    private val mViewModel: HistoryViewModel by viewModel()
    /**
     * Also scoped to this fragment; it supplies the remote ad configs, the adVisibility LiveData
     * and the interstitial gating that navigateBack uses.
     */
    val configViewModel: ConfigViewModel by viewModel()
    var isLoadedBanner = true
    /**
     * Starts true and turns false only when the bottom native ad fails to show. While it is false,
     * turning adVisibility off leaves adsView GONE instead of making it INVISIBLE, so a failed ad
     * keeps no empty space.
     */
    var isLoadedNative = true
    
    /**
     * One loading dialog per fragment instance; the interstitial's loading listener shows it in
     * onShow, and onClose dismisses it by searching the fragment manager.
     */
    val dialogLoading = SampleDialogLoading.newInstance()
    
    /**
     * Enabled from the start; setupActivity registers it with viewLifecycleOwner, so the
     * dispatcher drops it when the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }
    
    private val TAG = "Analytics"
    
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding=  FragmentMyTranslatorHistoryBinding.inflate(inflater, container, false)
        // init runs before setupActivity registers the observers that read
        // configViewModel.configs.
        configViewModel.init()
        isAlive{activity->
            setupActivity(binding,activity)
        }
        return binding.root
    }
    
    /**
     * Builds everything for the view. It needs the activity for layout managers, for ad inflation
     * and for the back dispatcher, so it is called only from inside the isAlive block that
     * supplies one.
     */
    private fun setupActivity(
        binding: FragmentMyTranslatorHistoryBinding,
        activity: Activity
    ) {
        // The toolbar's up arrow navigates up directly and does not go through navigateBack's
        // interstitial logic.
        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(binding.root).navigateUp()
        }
        (activity as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressHandler)
        
        // The adapter gets two callbacks: the first sends an entry to updateHistory and the second
        // sends one to deleteHistory. The adapter itself only forwards these, and the list on
        // screen comes from the observer below.
        val adapter = MyTranslatorHistoryAdapter(
            {
                mViewModel.updateHistory(it)
            },
            {
                mViewModel.deleteHistory(it)
            }
        )
        
        
        // Each emission sets a new layout manager, gives the adapter the list in reverse order and
        // attaches the adapter again. For example, a stored [a, b, c] shows as c, b, a, so the
        // last stored entry is on top. An empty list shows noDataFound and hides the clear-all
        // button.
        mViewModel.getAllHistory().observe(viewLifecycleOwner) { list->
            binding.HistoryRecycler.layoutManager= LinearLayoutManager(activity)
            // The value must be non-null here, because !! throws on a null emission.
            adapter.addList(list!!.reversed())
            binding.HistoryRecycler.adapter=adapter
            if (list.size==0){
                binding.noDataFound.visibility = View.VISIBLE
                binding.deleteAllHistory.visibility = View.GONE
            }
            else
            {
                binding.noDataFound.visibility = View.GONE
                binding.deleteAllHistory.visibility = View.VISIBLE
            }
        }
        
        // This only opens the confirmation dialog; nothing is deleted until its delete button is
        // pressed.
        binding.deleteAllHistory.setOnClickListener {
            isAlive { activity->
                showDeletionDialog(activity)
            }
        }
        
        
        // Drives every ad on this screen: the adapter's in-list native ads follow the flag
        // directly. When the flag is true, the bottom ad is built from the first history_bottom
        // config entry. When it is false, the bottom ad is hidden.
        configViewModel.adVisibility.observe(viewLifecycleOwner) { visibility->
            adapter.toggleNativeAds(visibility!!)
            if (visibility) {
                val configList = configViewModel.configs.history_bottom
                // Only element 0 of the config list is used; an empty list hides adsView and loads
                // nothing.
                if (configList.isNotEmpty()) {
                    configList.getOrNull(0)?.let { config ->
                        // Pick the native ad layout and its shimmer placeholder from the remote config
                        val view_type = if (config.cta_position == "top") {
                            // A config with cta_position "top" and native_design_type "4" picks
                            // ad_native_view_fourth_top, and any other position with "4" picks
                            // ad_native_view_fourth. Type "1" uses the same layout in both
                            // positions, and an unknown type falls back to the third design.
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
                        
                        
                        // The placeholder is chosen from the same two keys as the ad layout, so
                        // the two match. For example, cta_position "bottom" with type "6" gives
                        // ad_sixth_shimmer.
                        val shimmer_type = if (config.cta_position == "top") {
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
                        
                        
                        val adLayout = LayoutInflater.from(activity).inflate(view_type, null, false)
                        val ikmWidgetAdLayout = adLayout as? IkmWidgetAdLayout
                        ikmWidgetAdLayout?.let {ad->
                            ad.setTitleView(ad.findViewById<TextView>(R.id.custom_headline))
                            // Here findViewById results are passed on even when they are null,
                            // unlike the dialog version, which returns early.
                            ad.setBodyView(ad.findViewById<TextView>(R.id.custom_body))
                            ad.setCallToActionView(ad.findViewById<TextView>(R.id.custom_call_to_action) )
                            
                            
                            // The config color has no leading '#', so one is added: "FF5722"
                            // becomes "#FF5722". Color.parseColor throws on malformed text, and
                            // the empty catch leaves the layout's own button tint in place.
                            try {
                                val colorStateList: ColorStateList =
                                    ColorStateList.valueOf(Color.parseColor("#${config.ctr_color}"))
                                ad.callToActionView?.backgroundTintList =colorStateList
                            } catch (e: Exception) {
                            }
                            
                            // Media and icon views are optional per layout; when a layout lacks
                            // one, null is registered instead.
                            val view: IkmWidgetMediaView? = ad.findViewById(R.id.custom_media)
                            if (view != null) {
                                ad.setMediaView(view)
                            } else {
                                ad.setMediaView(null)
                            }
                            
                            val adAppIcon: ImageView? = ad.findViewById(R.id.adAppIcon)
                            if (adAppIcon != null) {
                                ad.setIconView(adAppIcon)
                            } else {
                                ad.setIconView(null)
                            }
                            // Requests the ad for the "history_bottom" placement, showing the
                            // shimmer layout until it arrives. A show failure hides the container
                            // and records the failure in isLoadedNative.
                            binding.adsView.loadAd(
                                shimmer_type,
                                ad,
                                "history_bottom",
                                object : IKShowWidgetAdListener {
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
                    // Visibility is set right after loadAd is called, before any result arrives,
                    // so onAdShowFail may hide the container later.
                    binding.adsView.visibility = View.VISIBLE
                } else {
                    binding.adsView.visibility = View.GONE
                }
            } else {
                // An ad that failed earlier is already GONE and stays so; otherwise the container
                // keeps its space but is hidden.
                if (isLoadedNative) {
                    binding.adsView.visibility = View.INVISIBLE
                }
            }
        }
        // setOnClickListener replaces the listener set at the top of this method with one that
        // does the same thing.
        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(binding.root).navigateUp()
        }
        
        
        // The dispatcher lets only the most recently added enabled callback handle a back press,
        // so while this view is alive, this callback handles system back and routes it through
        // navigateBack, as backPressHandler (registered above) does.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        
        
    }
    
    /**
     * Sends the same fixed tracking event with these parameters each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "dialog",
            "action_name" to "no_internet",
            )
    }
    
    /**
     * Has two paths. If shouldInterAvoid returns true, interShow is called and the screen
     * navigates up at once. Otherwise an interstitial for "history_back_home" is requested, and
     * navigation happens when it fails or after it has shown. interShow is called on both the skip
     * path and the shown path.
     */
    fun navigateBack(){
        isAlive {activity->
            if (configViewModel.shouldInterAvoid()) {
                configViewModel.interShow()
                isAlive {
                    // navigateUp runs only while this fragment is the current destination, so a
                    // repeated or late call does not pop the screen beneath it.
                    findNavController().currentDestination?.let { destination ->
                        if (destination.id == R.id.myTranslatorHistoryFragment) {
                            findNavController().navigateUp()
                        }
                    }
                }
            } else {
                // The interstitial is tied to this fragment's lifecycle.
                IKInterstitialAd(this@MyTranslatorHistoryFragment.lifecycle).showAd(
                    activity,
                    "history_back_home",
                    object : IKShowAdListener {
                        // Dismissal needs no handling, because navigation is already scheduled in
                        // onAdsShowed.
                        override fun onAdsDismiss() {}
                        // If the ad cannot show, the user still leaves the screen, with the same
                        // destination check as the skip path.
                        override fun onAdsShowFail(error: IKAdError) {
                            Log.d(
                                "error__",
                                "onAdsShowFail: $error"
                            )
                            this@MyTranslatorHistoryFragment.isAlive {
                                this@MyTranslatorHistoryFragment.findNavController().currentDestination?.let { destination ->
                                    if (destination.id == R.id.myTranslatorHistoryFragment) {
                                        this@MyTranslatorHistoryFragment.findNavController()
                                            .navigateUp()
                                        
                                    }
                                }
                            }
                        }
                        
                        // launchWhenResumed suspends the navigation until the fragment is resumed
                        // again, so it does not run while the full-screen ad keeps the fragment
                        // from resuming.
                        override fun onAdsShowed() {
                            super.onAdsShowed()
                            configViewModel.interShow()
                            lifecycleScope.launchWhenResumed {
                                findNavController().currentDestination?.let { destination ->
                                    if (destination.id == R.id.myTranslatorHistoryFragment) {
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                        }
                        
                    },object : IKLoadingsAdListener(2000L) {
                        // Dismisses every SampleDialogLoading in the activity's fragment manager,
                        // not only dialogLoading. Dialogs that are not added, or whose state is
                        // already saved, are skipped because a dismiss commit after state saving
                        // throws.
                        override fun onClose(){
                            (activity as FragmentActivity).supportFragmentManager.fragments.forEach { fragment ->
                                if (fragment is SampleDialogLoading) {
                                    if (fragment.isAdded && !fragment.isStateSaved) {
                                        fragment.dismiss()
                                    }
                                }
                            }
                        }
                        
                        override fun onShow() {
                            // Shows the loading dialog on the activity's fragment manager, which
                            // is the same manager that onClose searches.
                            dialogLoading.show((activity as FragmentActivity).supportFragmentManager)
                        }
                    })
            }
        }
        
    }
    
    
    /**
     * Builds the clear-all confirmation from its own binding. An optional native ad comes from the
     * history_dialog_bottom config and uses the same layout choice as the bottom ad. The view is
     * then shown through MyTranslaterCustomDialog.
     */
    private fun  showDeletionDialog(activity: Activity){
        val deletionDialogBox = HistoryDeletionDilaogBoxBinding.bind(
            layoutInflater.inflate(
                R.layout.history_deletion_dilaog_box,
                null
            )
        )
        // Turning adVisibility off first hides the list's bottom ad and in-list ads while the
        // dialog is open; each of the two buttons turns it back on.
        configViewModel.setAdVisibility(false)
        // As with the bottom ad, only the first entry of this list is used.
        val configList = configViewModel.configs.history_dialog_bottom
        Log.d("mChecker____", "configList  onCreateView: ${configList}")
        if (configList.isNotEmpty()) {
            configList.getOrNull(0)?.let { config ->
                Log.d("mChecker____", "onCreateView: 11")
                val view_type = if (config.cta_position == "top") {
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
                
                
                val shimmer_type = if (config.cta_position == "top") {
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
                
                
                val adLayout = LayoutInflater.from(activity).inflate(view_type, null, false)
                val ikmWidgetAdLayout = adLayout as? IkmWidgetAdLayout
                ikmWidgetAdLayout?.let { ad ->
                    ad.setTitleView(ad.findViewById<TextView>(R.id.custom_headline) ?: return)
                    ad.setBodyView(ad.findViewById<TextView>(R.id.custom_body) ?: return)
                    ad.setCallToActionView(ad.findViewById<TextView>(R.id.custom_call_to_action) ?: return)
                    
                    
                    // The same '#'-prefixed color parse as the bottom ad; malformed text leaves
                    // the default tint.
                    try {
                        val colorStateList: ColorStateList =
                            ColorStateList.valueOf(Color.parseColor("#${config.ctr_color}"))
                        ad.callToActionView?.backgroundTintList = colorStateList
                    } catch (e: Exception) {
                    }
                    
                    val view: IkmWidgetMediaView? = ad.findViewById(R.id.custom_media)
                    if (view != null) {
                        ad.setMediaView(view)
                    } else {
                        ad.setMediaView(null)
                    }
                    
                    val adAppIcon: ImageView? = ad.findViewById(R.id.adAppIcon)
                    if (adAppIcon != null) {
                        ad.setIconView(adAppIcon)
                    } else {
                        ad.setIconView(null)
                    }
                    
                    
                    // Uses the "history_dialog_bottom" placement; a show failure hides only the
                    // dialog's ad container, and success needs no action.
                    deletionDialogBox.adsView.loadAd(
                        shimmer_type,
                        ad,
                        "history_dialog_bottom",
                        object : IKShowWidgetAdListener {
                            override fun onAdShowed() {
                            }
                            
                            override fun onAdShowFail(error: IKAdError) {
                                deletionDialogBox.adsView.visibility = View.GONE
                            }
                        })
                }
            }
        }
        else  {
            // With no config entry, the dialog shows without an ad area.
            deletionDialogBox.adsView.visibility = View.GONE
        }
        // Ads are turned back on before the delete; the cleared list reaches the screen through
        // the history observer, not from here.
        deletionDialogBox.btnDelete.setOnClickListener {
            configViewModel.setAdVisibility(true)
            mViewModel.deleteAllHistory()
            MyTranslaterCustomDialog.getInstance(activity)!!.dismissDialog()
        }
        // Cancel only turns ads back on and closes the dialog, leaving the history untouched.
        deletionDialogBox.btnCancel.setOnClickListener {
            configViewModel.setAdVisibility( true)
            MyTranslaterCustomDialog.getInstance(activity)!!.dismissDialog()
        }
        
        
        
        
        // setContentView returns the dialog for chaining, and both results are asserted non-null
        // with !!.
        MyTranslaterCustomDialog.getInstance(activity)!!
            .setContentView(deletionDialogBox.root, false)!!.showDialog()
    }
    
    
}
