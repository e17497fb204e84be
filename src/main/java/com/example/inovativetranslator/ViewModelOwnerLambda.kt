/*
 * Supplies, as a Function0, a Koin ViewModelOwner made from the given fragment, which is passed as
 * both arguments of ViewModelOwner.from.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
