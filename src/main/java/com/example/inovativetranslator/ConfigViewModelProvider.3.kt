/*
 * Wraps Koin's getViewModel as a no-argument function, so ConfigViewModel can be resolved later
 * for the fragment with the stored qualifier, state, owner and parameters.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val function: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Resolution happens on every invoke. Callers receive the result typed as ViewModel and
        // must cast it to ConfigViewModel.
        return fragment.getViewModel<ConfigViewModel>(
            qualifier,
            state,
            owner,
            ConfigViewModel::class,
            function
        )
    }


}
