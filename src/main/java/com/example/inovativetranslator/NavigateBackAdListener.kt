/*
 * Reacts to an ad shown on leaving the translate screen by navigating up either way, whether or
 * not the ad actually appeared.
 */
package com.example.inovativetranslator

import android.util.Log

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

internal class NavigateBackAdListener(
    private val fragment: MyTranslateFragment
) : IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        Log.d("error__", "onAdsShowFail: $error")
        // The destination check keeps a late failure callback from popping a different screen if
        // navigation has already moved on.
        fragment.isAlive {
            val currentID = fragment.findNavController().currentDestination
            if (currentID?.id == R.id.myTranslateFragment) {
                fragment.findNavController().navigateUp()
            }
        }
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        // The ad show is recorded in configViewModel before navigating away.
        fragment.configViewModel.interShow()
        // launchWhenResumed postpones navigateUp until the fragment is resumed again, since the ad
        // may be covering it when this fires.
        fragment.lifecycleScope.launchWhenResumed { fragment.findNavController().navigateUp() }
    }

    override fun onAdsDismiss() = Unit

}
