/*
 * Each call returns a Koin ViewModelOwner whose ViewModel store and saved-state registry both come
 * from the fragment.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerAlt(private val fragment: Fragment) : (() -> ViewModelOwner) {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
