/*
 * Builds a Koin ViewModelOwner from the given fragment, using it as both store owner and
 * saved-state registry owner.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val thisViewModel: Fragment): Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel,thisViewModel)
    }
}
