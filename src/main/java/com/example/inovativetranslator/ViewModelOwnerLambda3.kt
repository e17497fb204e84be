/*
 * Makes a ViewModelOwner on demand, passing the same fragment to Koin as its store and its
 * saved-state registry owner.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda3(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
