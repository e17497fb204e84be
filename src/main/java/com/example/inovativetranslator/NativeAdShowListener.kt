/*
 * Receives the home native ad's show result and stores it in the fragment's isLoadedNative flag,
 * which AdVisibilityObserver reads when ads are turned off.
 */
package com.example.inovativetranslator

import android.util.Log
import android.view.View

import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

class NativeAdShowListener(private val binding: FragmentMyTranslatorHomeBinding,private val fragment: MyTranslatorHomeFragment) : IKShowWidgetAdListener {
    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        Log.d("MAds____", "onAdShowFail: $error")
        // Removes the container that was made visible before loading, and the false flag keeps the
        // hiding step from touching it.
        binding.adsView.visibility = View.GONE
        fragment.isLoadedNative=false
    }

    override fun onAdShowed() {
        Log.d("MAds____", "onAdShowed: ")
        fragment.isLoadedNative=true
    }
}
