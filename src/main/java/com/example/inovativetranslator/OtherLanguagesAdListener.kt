/*
 * Ad show listener that opens the Languages screen with arguments 1 and 1, where
 * LanguagesAdListener passes 2 and 1. Navigation happens in onAdsShowed rather than on dismissal,
 * so onAdsDismiss stays empty. If the ad fails to show, an OtherLanguagesNavigation goes to the
 * fragment's isAlive helper.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.widget.Toast
import androidx.navigation.findNavController
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener

class OtherLanguagesAdListener (private val fragment: MyTranslatorHomeFragment, private val binding: FragmentMyTranslatorHomeBinding, private val activity: Activity): IKShowAdListener {

    override fun onAdsShowFail(error: IKAdError) {
        fragment.isAlive(OtherLanguagesNavigation(binding,activity))
    }

    override fun onAdsShowed() {
        // The interface's default behaviour runs first, then interShow, then navigation.
        super.onAdsShowed()
        fragment.mViewModel.interShow()
        try {
            // Navigate to Languages screen
            binding.root.findNavController().navigate(
                MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToFragmentLanguages(1,1)
            )
        }
        catch (e: Exception) {
            // A navigation failure, for instance when the controller has already left the home
            // destination, is shown as a short toast.
            Toast.makeText(activity,"Unknown error",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAdsDismiss() {
    }
}
