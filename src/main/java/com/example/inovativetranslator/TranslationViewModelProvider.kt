/*
 * Supplies a TranslationViewModel through Koin's getViewModel each time it is invoked, passing
 * along the qualifier, the optional saved-state and parameter suppliers, and the owner supplier
 * captured at construction.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TranslationViewModelProvider(private val thisViewModel: Fragment, private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?): Function0<TranslationViewModel> {
    override fun invoke(): TranslationViewModel {
        // The class literal fixes which model type Koin looks up; qualifier, state and parameters
        // may be null.
        return thisViewModel.getViewModel(qualifier,state,owner,TranslationViewModel::class,parameters)
    }
}
