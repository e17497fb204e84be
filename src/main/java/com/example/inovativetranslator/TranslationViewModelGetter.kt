/*
 * Asks Koin for the TranslationViewModel tied to the given fragment each time it is invoked. The
 * qualifier, saved-state bundle supplier, owner supplier and parameters are fixed at construction
 * and passed through unchanged on every call.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TranslationViewModelGetter(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : (() -> TranslationViewModel) {
    override fun invoke(): TranslationViewModel {
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            TranslationViewModel::class,
            parameters
        )
    }
}
