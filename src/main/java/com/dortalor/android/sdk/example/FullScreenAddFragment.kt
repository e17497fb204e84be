/*
 * Shows a full-screen native ad on an onboarding pager page and moves the pager on when the ad's
 * next button is tapped. After the view is created, loadAd finds the ad container and watches the
 * view model's ad visibility. Each true value inflates a fresh ad layout, binds its child views
 * and starts a full-screen load, while false only hides the container. The binding is created
 * lazily and returned as the view, and pause and resume toggle its visibility and send a tracking
 * event.
 */
package com.dortalor.android.sdk.example

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.Fragments.ViewPagerNavigator
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.NativeFullScreenActivityBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWALFType
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullScreenAddFragment : Fragment {

    /**
     * Set only by the one-argument constructor; onNextClick relies on it being present.
     */
    private lateinit var navigator: ViewPagerNavigator
    lateinit var adView: IkmWidgetAdView
    val mViewModel: ConfigViewModel by viewModel()
    private val mTinyDb: TinyDB by inject()
    /**
     * Inflated on first access with the fragment's own inflater and then kept, so onCreateView
     * returns the same root object on every call.
     */
    val binding: NativeFullScreenActivityBinding by lazy {
        NativeFullScreenActivityBinding.inflate(layoutInflater)
    }

    constructor()
    constructor(navigator: ViewPagerNavigator) : this(){
        this.navigator = navigator!!
    }
    private fun loadAd(view: View) {
        adView = view.findViewById(R.id.containerAds)
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed;
        // each new view adds its own observer.
        mViewModel.adVisibility.observe(viewLifecycleOwner) {
            onAdVisibilityChanged(it)
        }
    }

    private fun onAdVisibilityChanged(visible: Boolean) {
        if (visible) {
            adView.visibility = View.VISIBLE

            // A new ad layout is inflated on every true emission, so repeated true values start
            // another load.
            val ikmWALF = LayoutInflater.from(context).inflate(R.layout.fragment_full_screen_add, null, false) as IkmWALF

            ikmWALF.setIkmWALFType(IkmWALFType.NORMAL)
            ikmWALF.apply {
                containerNor = ikmWALF.findViewById(R.id.custom_containerAds)
                titleView = ikmWALF.findViewById<TextView>(R.id.x_custom_headline)
                bodyView = ikmWALF.findViewById<TextView>(R.id.x_custom_body)
                callToActionView = ikmWALF.findViewById<TextView>(R.id.x_custom_call_to_action)
                iconView = ikmWALF.findViewById<ImageView>(R.id.x_custom_app_icon)
                mediaView = ikmWALF.findViewById<IkmWidgetMediaView>(R.id.custom_media)

                // The next button sits inside the ad layout, so navigation is only possible once
                // that layout has been inflated.
                val nextBtn = ikmWALF.findViewById<ImageView>(R.id.nextBtn)
                nextBtn.setOnClickListener {
                    onNextClick(it)
                }

                isMute = false
                mediaView?.setMediaAdjustViewBounds(true)
                enableClickOutside()
                roundIconValue=20
            }

            adView.setEnableShimmer(false)
            // The loading indicator is hidden in onAdShowed and on a failed show.
            binding.loadingAds.visibility = View.VISIBLE

            // The placement string matches the action_name sent by the tracking call in onResume.
            adView.loadAdFS(
                ikmWALF,
                "onboard_full_native",
                object : IKShowWidgetAdListener {
                    override fun onAdShowed() {
                        binding.loadingAds.visibility = View.GONE

                    }

                    override fun onAdShowFail(error: IKAdError) {
                        binding.loadingAds.visibility = View.GONE
                    }
                }
            )
        } else {
            // INVISIBLE keeps the container's space in the layout, unlike GONE.
            adView.visibility = View.INVISIBLE
        }
    }

    private fun onNextClick(view: View) {
        // Passes a fixed 3 to the navigator whichever view was clicked.
        navigator.navigateToNextFragment(3)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // adView is assigned in onViewCreated, so it is destroyed here only if a view was created.
        if (::adView.isInitialized) adView.destroyAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Looks the ad view up again in the view being torn down; onDestroy may later call
        // destroyAd on the same view through adView.
        requireView().findViewById<IkmWidgetAdView>(R.id.containerAds).destroyAd()

    }

    override fun onPause() {
        super.onPause()
        // The root stays hidden while paused, and onResume shows it again.
        binding.root.visibility=View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        binding.root.visibility=View.VISIBLE
        // Sent on every resume, so returning to this page records the screen again.
        IKTrackingHelper.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "onboard_full_native")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAd(view)
    }
}
