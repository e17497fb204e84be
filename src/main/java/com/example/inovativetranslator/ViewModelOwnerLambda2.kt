/*
 * Supplies Koin's owner for view models, built from one fragment that serves as both store owner
 * and state owner.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda2(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
