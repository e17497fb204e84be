/*
 * When an ad is dismissed, records the interstitial in the view model and opens the new-translate
 * screen. When the ad fails to show, it hands EditorNavigationAction to isAlive.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.Utils.isAlive
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class EditorAdListener (private val fragment: MyTranslatorHomeFragment): IKShowAdListener {
    override fun onAdsDismiss() {
        // interShow runs before navigation, so it is recorded even if navigate later throws.
        fragment.mViewModel.interShow()
        try {
            // Passes "home" and "home_screen" as direction arguments. No current-destination check
            // is made, so a navigate from another destination throws and is silently caught.
            val action = MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToMyNewTranslateFragment("home", "home_screen")
            fragment.findNavController().navigate(action)
        }catch (e: Exception){

        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive(EditorNavigationAction(fragment))
    }
}
