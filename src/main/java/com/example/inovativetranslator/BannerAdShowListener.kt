/*
 * Receives the home banner's show result and records it in the fragment's isLoadedBanner flag,
 * which AdVisibilityObserver reads when ads are turned off.
 */
package com.example.inovativetranslator

import android.util.Log
import android.view.View

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class BannerAdShowListener (private val fragment: MyTranslatorHomeFragment,private val binding: FragmentMyTranslatorHomeBinding)  : IKShowWidgetAdListener {
    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // A failed banner is removed from the layout and marked not loaded, so hiding ads later
        // leaves it alone.
        binding.adsViewBanner.visibility=View.GONE
        fragment.isLoadedBanner=false
        Log.d("banner__", "onAdShowed: $error")
    }

    override fun onAdShowed() {
        fragment.isLoadedBanner=true
        Log.d("banner__", "onAdShowed: loaded")
    }
}
