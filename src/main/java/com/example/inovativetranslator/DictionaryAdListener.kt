/*
 * Reacts to an interstitial shown from MyTranslatorHomeFragment and then opens the dictionary
 * screen. When the ad is dismissed, it notifies the fragment's view model through interShow and
 * then navigates. If the ad fails to show, it gives a DictionaryNavigation to the fragment's
 * isAlive helper instead.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class DictionaryAdListener (private val fragment: MyTranslatorHomeFragment): IKShowAdListener {

    override fun onAdsDismiss() {
        // This runs before the navigation attempt, so interShow is still called when navigation
        // throws and the catch below swallows the error.
        fragment.mViewModel.interShow()
        try {
            // Performed navigation in MyTranslatorHomeFragment
            if (fragment.findNavController().currentDestination?.id == R.id.myTranslatorHomeFragment) {
                fragment.findNavController().navigate(R.id.action_myTranslatorHomeFragment_to_dictionaryFragment)
            }
        }
        catch (e: Exception) {
        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive(DictionaryNavigation(fragment))
    }
}
