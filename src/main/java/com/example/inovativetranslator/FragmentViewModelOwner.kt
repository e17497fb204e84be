/*
 * Each call gives Koin a ViewModelOwner that uses the fragment as both its ViewModel store owner
 * and its saved-state registry owner.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwner(private val fragment: Fragment) : (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
