/*
 * Pops the fragment's navigation back stack one level through its NavController.
 */
package com.example.inovativetranslator

import androidx.navigation.fragment.findNavController

class NavigateUpCoroutine(
    private val fragment: MyTranslateFragment
) {
    suspend fun navigateUp() {
        fragment.findNavController().navigateUp()
    }
}
