/*
 * The fallback used when the Languages ad cannot be shown. It navigates from the binding's root
 * view to the Languages screen with arguments 2 and 1, the same call LanguagesAdListener makes
 * once an ad has shown.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.widget.Toast
import androidx.navigation.findNavController
import com.example.inovativetranslator.databinding.FragmentMyTranslatorHomeBinding

class LanguagesNavigation (private val binding: FragmentMyTranslatorHomeBinding, private val activity: Activity): (Activity) -> Unit {

    fun navigateToLanguages(it: Activity) {
        try {
            // Navigate to Languages screen
            binding.root.findNavController().navigate(
                MyTranslatorHomeFragmentDirections.actionMyTranslatorHomeFragmentToFragmentLanguages(2,1)
            )
        }
        catch (e: Exception) {
            // The toast context is the activity passed to the constructor, not the activity given
            // to invoke.
            Toast.makeText(activity,"Unknown error",Toast.LENGTH_SHORT).show()
        }
    }

    override fun invoke(p1: Activity) {
        navigateToLanguages(p1)
    }
}
