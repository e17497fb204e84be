/*
 * Handles the interstitial ad's outcome, and either way the screen is left. A failed show runs
 * NavigateBackHandler through isAlive, and a shown ad first records the show with interShow.
 */
package com.example.inovativetranslator

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal class InterstitialAdCallback(private val fragment: MyTranslaterCameraFragment) : IKShowAdListener {

    override fun onAdsDismiss() {
    }

    override fun onAdsShowFail(error: IKAdError) {
        Log.d("error__", "onAdsShowFail: $error")
        fragment.isAlive(NavigateBackHandler(fragment))
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        fragment.configViewModel.interShow()
        // launchWhenResumed holds the navigation until the fragment is resumed again after the ad
        // covered it.
        fragment.lifecycleScope.launchWhenResumed {
            fragment.navigateBackCoroutine()
        }
    }
}
