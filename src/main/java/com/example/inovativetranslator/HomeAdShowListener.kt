/*
 * Reacts to the result of an interstitial ad shown from the home screen. After the ad is dismissed
 * it calls interShow() and opens the conversation screen. When the ad fails to show, it passes
 * ConversationNavigationCallback to isAlive instead.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import androidx.navigation.fragment.findNavController

class HomeAdShowListener(
    private val fragment: MyTranslatorHomeFragment
) : IKShowAdListener {

    override fun onAdsDismiss() {
        fragment.mViewModel.interShow()
        // Any exception from navigation is caught and dropped, so the dismiss callback never
        // throws.
        try {
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController()
                    .navigate(R.id.action_myTranslatorHomeFragment_to_myConversationFregment)
            }
        } catch (e: Exception) {
            // Navigation failed, ignore
        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive(
            ConversationNavigationCallback(fragment)
        ) // (Activity) -> Unit
    }
}
