/*
 * Drives back navigation around an interstitial ad. If the ad fails to show, a NavigateBackAction
 * is handed to the fragment's isAlive helper. If the ad shows, the view model records it through
 * interShow and navigation follows. Timeout keeps the default behaviour, and dismiss does nothing.
 */
package com.example.inovativetranslator.View.Fragments

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class NavigateBackAdListener(private val fragment: NewTranslationFragment, private val isFromSplash: Boolean) :
    IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        Log.d("error__", "onAdsShowFail: $error")
        fragment.isAlive(NavigateBackAction(isFromSplash, fragment))
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        fragment.configViewModel.interShow()
        // launchWhenResumed holds the block until the fragment's lifecycle is at least resumed, so
        // navigation is not attempted while it is paused. The branches match NavigateBackAction,
        // including the current-destination check.
        fragment.lifecycleScope.launchWhenResumed {
            if (isFromSplash) {
                if (fragment.findNavController().currentDestination?.id == R.id.myNewTranslateFragment) {
                    fragment.findNavController().navigate(R.id.action_myNewTranslateFragment_to_myTranslatorHomeFragmentback)
                }
            } else {
                if (fragment.findNavController().currentDestination?.id == R.id.myNewTranslateFragment) {
                    val prenavController = fragment.findNavController()
                    prenavController.navigateUp()
                }
            }
        }
    }

    override fun onAdsDismiss() {

    }
}
