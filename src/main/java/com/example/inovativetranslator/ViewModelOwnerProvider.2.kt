/*
 * Builds a Koin ViewModelOwner with the fragment serving as both the ViewModel store and the
 * saved-state registry owner.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(val fragment: Fragment): ()-> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            fragment,
            fragment
        )
    }
}
