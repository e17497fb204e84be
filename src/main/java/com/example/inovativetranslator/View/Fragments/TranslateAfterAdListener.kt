/*
 * Runs the fragment's translation once the interstitial attempt ends, whether the ad failed or
 * showed. Only a shown ad is reported to the view model through interShow.
 */
package com.example.inovativetranslator.View.Fragments

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class TranslateAfterAdListener(private val fragment: NewTranslationFragment) : IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        fragment.translateText()
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        fragment.configViewModel.interShow()
        fragment.translateText()
    }

    override fun onAdsDismiss() {
    }
}
