/*
 * Gives Koin a ViewModelOwner that uses the fragment as both the view-model store owner and the
 * saved-state owner.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda1(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
