/*
 * Function object of type (Activity) -> Unit that sends the home fragment's NavController to the
 * dictionary screen.
 */
package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.findNavController

class NavigateToDictionary(private val fragment: MyTranslatorHomeFragment) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        with(activity){
            with(fragment){
                // Navigates only when a current destination exists and it is the home fragment.
                // Elsewhere the action id would not resolve, and nothing happens.
                if (findNavController()
                        .currentDestination != null){findNavController().currentDestination?.let {cd->
                    if (cd.id == R.id.myTranslatorHomeFragment) {
                        findNavController().navigate(
                            R.id.action_myTranslatorHomeFragment_to_dictionaryFragment
                        )
                    }
                }}

            }

        }

    }


}
