/*
 * The fallback used when the other-languages ad cannot be shown. It navigates from the binding's
 * root view to the Languages screen with arguments 1 and 1, the same call OtherLanguagesAdListener
 * makes after an ad is shown.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.widget.Toast
import androidx.navigation.findNavController
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding

class OtherLanguagesNavigation (private val binding: FragmentMyTranslatorHomeBinding, private val activity: Activity): (Activity) -> Unit {


    fun navigateToLanguages(it: Activity) {
        // Navigate to Languages screen
        try {
            binding.root.findNavController().navigate(
                MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToFragmentLanguages(1,1)
            )
        }
        catch (e: Exception) {
            // The toast uses the constructor's activity, and the activity passed to invoke is not
            // used.
            Toast.makeText(activity,"Unknown error",Toast.LENGTH_SHORT).show()
        }
    }

    override fun invoke(p1: Activity) {
        navigateToLanguages(p1)
    }
}
