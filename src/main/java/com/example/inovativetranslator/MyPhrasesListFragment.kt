/*
 * Displays the phrases of one category, taken from the navigation arguments, in a RecyclerView fed
 * by a LiveData from PharasesViewModel. When ConfigViewModel's adVisibility emits true, it also
 * shows a native ad under the list. A system back press runs through navigateBack, which either
 * navigates up at once or first shows an interstitial and navigates up once that ad has shown or
 * failed. Each navigateUp in navigateBack is guarded by a check that the current destination is
 * still this fragment, so repeated callbacks do not pop a second screen. Both the native ad's
 * layout and its shimmer placeholder are chosen from the first entry of the phrases_detail_bottom
 * config.
 */
package com.example.inovativetranslator

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.phraseBookListAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.PharasesViewModel
import com.example.inovativetranslator.databinding.FragmentMyPhrasesListBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for the R.id.myPhrasesListFragment destination; both ViewModels come from Koin's
 * viewModel delegate and are created on first access.
 */
class MyPhrasesListFragment : Fragment() {

    // ====================================================================
    // 1. THUỘC TÍNH VÀ KHỞI TẠO
    // ====================================================================

    lateinit var binding: FragmentMyPhrasesListBinding
    /**
     * One loading dialog is created with the fragment and reused for every interstitial attempt;
     * it is shown from the loading listener's onShow and closed from onClose.
     */
    val dialogLoading: SampleDialogLoading = SampleDialogLoading.newInstance()
    val mViewModel: PharasesViewModel by viewModel<PharasesViewModel>()
    val configViewModel: ConfigViewModel by viewModel<ConfigViewModel>()

    // Trạng thái tải quảng cáo
    var isLoadedBanner = true
    /**
     * Starts true so that the first adVisibility false hides the ad container with INVISIBLE; once
     * onAdShowFail sets it false, a later false leaves the container GONE.
     */
    var isLoadedNative = true

    /**
     * Supplies category, read in onViewCreated to choose which phrases to load.
     */
    val args: MyPhrasesListFragmentArgs by navArgs()

    // ====================================================================
    // 2. XỬ LÝ SỰ KIỆN ĐIỀU HƯỚNG VÀ NÚT QUAY LẠI
    // ====================================================================

    private val backPressHandler = object : OnBackPressedCallback(true) {
        // Registered against viewLifecycleOwner in onCreateView, so it is removed when the view is
        // destroyed; it is created enabled, so it takes every back press while the view exists.
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Chooses between leaving at once and showing the "phrase_back_home" interstitial;
     * configViewModel.interShow is called on both paths before navigation, and navigation is
     * always the guarded navigateUp.
     */
    fun navigateBack() {
        isAlive {
            // 1. Kiểm tra xem có nên bỏ qua quảng cáo Interstitial không (Dựa vào ConfigViewModel)
            if (configViewModel.shouldInterAvoid()) {
                // Không hiển thị quảng cáo, chỉ đăng ký Intercept và điều hướng
                configViewModel.interShow()
                isAlive {
                    val currentDestination = findNavController().currentDestination
                    // Navigates only if the controller is still on this fragment; if an earlier
                    // callback already popped it, navigateUp is skipped instead of popping the
                    // screen beneath.
                    if (currentDestination != null && currentDestination.id == R.id.myPhrasesListFragment) {
                        findNavController().navigateUp()
                    }
                }
            } else {
                // 2. Hiển thị quảng cáo Interstitial
                val interstitialAd = IKInterstitialAd(lifecycle)
                // The interstitial is tied to the fragment's lifecycle; the first listener reacts
                // to the show result, and the second drives the loading dialog around the load.
                interstitialAd.showAd(
                    it,
                    "phrase_back_home",
                    object : IKShowAdListener {
                        // Left empty because navigation is triggered from onAdsShowed, not on
                        // dismissal.
                        override fun onAdsDismiss() {
                        }

                        // On a show failure the user is still taken back, with the same
                        // destination guard, so a missing ad never keeps them on this screen.
                        override fun onAdsShowFail(error: IKAdError) {
                            Log.d("error__", "onAdsShowFail: ${error}")
                            // Khi không hiển thị được, điều hướng quay lại
                            isAlive {
                                val currentDestination = findNavController().currentDestination
                                if (currentDestination != null && currentDestination.id == R.id.myPhrasesListFragment) {
                                    findNavController().navigateUp()
                                }
                            }
                        }

                        override fun onAdsShowed() {
                            super.onAdsShowed()
                            // Đã hiển thị, đăng ký Intercept
                            this@MyPhrasesListFragment.configViewModel.interShow()
                            // launchWhenResumed suspends the block until the fragment is at least
                            // RESUMED, so navigateUp runs only once the fragment is back in the
                            // foreground, not while it is paused.
                            lifecycleScope.launchWhenResumed {
                            // Điều hướng quay lại
                                val currentDestination = findNavController().currentDestination
                                if (currentDestination != null && currentDestination.id == R.id.myPhrasesListFragment) {
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    },
                    object : IKLoadingsAdListener(2000L) {
                        // Closing is attempted three independent ways, each inside runCatching, so
                        // an exception in one (for example dismissing a dialog that was never
                        // added) does not stop the others.
                        override fun onClose() {
                            kotlin.runCatching {
                                dialogLoading.dismissAllowingStateLoss()
                            }

                            kotlin.runCatching {
                                dialogLoading.closeDialogNow()
                            }

                            // Also dismisses any other SampleDialogLoading in the activity's
                            // fragment manager, not only the instance held in dialogLoading.
                            kotlin.runCatching {
                                val fragments = (it as FragmentActivity).supportFragmentManager.fragments
                                for (fragment in fragments) {
                                    if (fragment is SampleDialogLoading) {
                                        fragment.dismiss()
                                    }
                                }
                            }
                        }

                        override fun onShow() {
                            // The dialog is attached to the activity's fragment manager, cast from
                            // the value isAlive passes in, not to this fragment's child manager.
                            dialogLoading.show((it as FragmentActivity).supportFragmentManager)
                        }
                    }
                )
            }
        }
    }

    // ====================================================================
    // 3. VÒNG ĐỜI FRAGMENT
    // ====================================================================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned here, so nothing may read it before onCreateView runs.
        binding = FragmentMyPhrasesListBinding.inflate(inflater, container, false)
        isAlive { }

        // This listener is replaced in onViewCreated, where the toolbar is set to navigate up
        // directly.
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        (activity as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
        return binding.root
    }

    /**
     * Runs on every resume, so coming back from an interstitial or another screen sends
     * screen_active again.
     */
    override fun onResume() {
        super.onResume()
        // Gửi tracking khi Fragment được mở
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "phrase_detail"
        )
    }

    // ====================================================================
    // 4. XỬ LÝ LOGIC VÀ DỮ LIỆU
    // ====================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single adapter receives both the phrase list and the native-ad toggle from the two
        // observers below.
        val adapter = phraseBookListAdapter()

        // Inside this block the phrases are observed first, and configViewModel.init() is called
        // before adVisibility is observed.
        isAlive { activity ->
            val category = args.category

            // Overrides the onCreateView listener, so toolbar navigation here calls navigateUp
            // directly, without navigateBack's interstitial or destination check.
            binding.toolbar.setNavigationOnClickListener {
                Navigation.findNavController(binding.root).navigateUp()
            }

            // 1. Tải dữ liệu và setup RecyclerView
            mViewModel.getCatories(category).observe(viewLifecycleOwner, Observer {
                // Runs on every emission for the category, handing the new list to addList and
                // reassigning the layout manager and adapter each time.
                binding.recycler.layoutManager = LinearLayoutManager(activity)
                adapter?.addList(it)
                binding.recycler.adapter = adapter
            })

            // 2. Khởi tạo ConfigViewModel
            configViewModel.init()

            // 3. Xử lý Ads và điều khiển true/false
            configViewModel.adVisibility.observe(viewLifecycleOwner, Observer {
                // Cập nhật trạng thái quảng cáo Native/Banner cho Adapter
                adapter?.toggleNativeAds(it)

                // true means the native ad should show under the list; the adapter has already
                // been toggled before this branch, whichever way it goes.
                if (it) { // Hiển thị quảng cáo (showAd == true)
                    // Only the first config entry is used; an empty list hides the container
                    // completely with GONE.
                    val listAds = configViewModel.configs.phrases_detail_bottom
                    if (listAds.isNotEmpty()) {
                        listAds.getOrNull(0)?.let { data ->
                            // Khởi tạo layout quảng cáo Native
                            val nativeLayout =
                                LayoutInflater.from(activity).inflate(if (data.cta_position == "top") {
                                    // cta_position "top" selects the _top variants and any other
                                    // value the plain ones; type "1" uses ad_native_view_first in
                                    // both cases, and unknown types fall back to the third design.
                                    // Example: "bottom" with type "4" inflates
                                    // ad_native_view_fourth.
                                    when (data.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second_top
                                        "3" -> R.layout.ad_native_view_third_top
                                        "4" -> R.layout.ad_native_view_fourth_top
                                        "5" -> R.layout.ad_native_view_fifth_top
                                        "6" -> R.layout.ad_native_view_sixth_top
                                        else -> R.layout.ad_native_view_third_top
                                    }
                                } else {
                                    when (data.native_design_type) {
                                        "1" -> R.layout.ad_native_view_first
                                        "2" -> R.layout.ad_native_view_second
                                        "3" -> R.layout.ad_native_view_third
                                        "4" -> R.layout.ad_native_view_fourth
                                        "5" -> R.layout.ad_native_view_fifth
                                        "6" -> R.layout.ad_native_view_sixth
                                        else -> R.layout.ad_native_view_third
                                    }
                                }, null, false) as? IkmWidgetAdLayout?

                            binding.adsView.visibility = View.VISIBLE

                            // If the inflated root is not an IkmWidgetAdLayout, nativeLayout is
                            // null and this block is skipped, leaving the container visible with
                            // no ad loaded; each return@also on a missing headline, body or
                            // call-to-action view likewise stops before loadAd.
                            nativeLayout?.also { layout ->

                                layout.titleView = layout.findViewById(R.id.custom_headline) ?: return@also
                                layout.bodyView = layout.findViewById(R.id.custom_body) ?: return@also
                                layout.callToActionView = layout.findViewById(R.id.custom_call_to_action) ?: return@also
                                try {
                                    // ctr_color is prefixed with a hash, so "FF5722" becomes
                                    // "#FF5722"; a value Color.parseColor cannot read throws, the
                                    // exception is swallowed, and the call-to-action view keeps
                                    // its default tint.
                                    val mutedColor = Color.parseColor("#${data.ctr_color}")
                                    val colorStateList: ColorStateList = ColorStateList.valueOf(mutedColor)
                                    layout.callToActionView?.backgroundTintList = colorStateList
                                } catch (e: Exception) {
                                }
                                // The media and icon views are optional; designs that lack them
                                // get these properties set explicitly to null.
                                val mediaView = layout.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                if (mediaView != null) {
                                    layout.mediaView = mediaView
                                } else {
                                    layout.mediaView = null
                                }
                                val iconView = layout.findViewById<ImageView>(R.id.adAppIcon)
                                if (iconView != null) {
                                    layout.iconView = iconView
                                } else {
                                    layout.iconView = null
                                }

                                binding.adsView.visibility = View.VISIBLE
                                // The shimmer placeholder mirrors the native layout choice, with
                                // the same keys and the same fallback, so "bottom" with type "4"
                                // gives ad_shimmer_fourth; layout is the view the loaded ad is
                                // bound into for the "phrases_detail_bottom" placement.
                                binding.adsView.loadAd(
                                    if (data.cta_position == "top") {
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
                                    },
                                    layout,
                                    "phrases_detail_bottom",
                                    object : IKShowWidgetAdListener {
                                        override fun onAdShowed() {
                                            isLoadedNative = true
                                        }

                                        // On failure the container collapses with GONE and
                                        // isLoadedNative is cleared, so a later hide keeps it GONE
                                        // rather than INVISIBLE.
                                        override fun onAdShowFail(error: IKAdError) {
                                            binding.adsView.visibility = View.GONE
                                            isLoadedNative = false
                                        }
                                    })
                            }
                        }
                    } else {
                        binding.adsView.visibility = View.GONE
                    }
                } else { // Ẩn quảng cáo (showAd == false)
                    // Chỉ ẩn khung quảng cáo Native NẾU nó đã được tải trước đó
                    if (isLoadedNative) {
                        // INVISIBLE keeps the container's space in the layout; when isLoadedNative
                        // is false, the container keeps whatever visibility it already had.
                        binding.adsView.visibility = View.INVISIBLE
                    }
                }
            })
        }

    }
}
