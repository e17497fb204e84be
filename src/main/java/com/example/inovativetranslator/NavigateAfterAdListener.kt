/*
 * Listens for the ad shown on leaving the conversation screen. If the ad fails, it runs
 * AdShownNavigateAction through isAlive. If the ad shows, it calls interShow on the view model and
 * navigates once the fragment is resumed: forward to home when opened from splash, otherwise back
 * up. Dismissal does nothing.
 */
package com.example.inovativetranslator

import android.util.Log

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class NavigateAfterAdListener(private val fragment: MyConversationFregment, private val isFromSplash: Boolean) : IKShowAdListener {
    override fun onAdsShowFail(error: IKAdError) {
        Log.d("error__", "onAdsShowFail: $error")
        fragment.isAlive(AdShownNavigateAction(isFromSplash,fragment))
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        fragment.viewModel.interShow()
        // launchWhenResumed suspends the block until the fragment is resumed, so navigation waits
        // while the ad covers the screen.
        fragment.lifecycleScope.launchWhenResumed {
            if (isFromSplash) {
                if (fragment.findNavController().currentDestination?.id == R.id.myConversationFregment) {
                    fragment.findNavController().navigate(
                        R.id.action_myConversationFregment_to_myTranslatorHomeFragment
                    )
                }
            } else {
                if (fragment.findNavController().currentDestination?.id == R.id.myConversationFregment) {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }

    override fun onAdsDismiss() {
    }
}
