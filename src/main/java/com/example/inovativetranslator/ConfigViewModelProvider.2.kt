/*
 * Wraps a Koin view-model lookup in a no-argument function so a fragment can fetch its
 * ConfigViewModel lazily; each invoke forwards the stored qualifier, state, owner and parameter
 * suppliers.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigViewModelProvider(private val thisViewModel: Fragment, private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?): Function0<ConfigViewModel> {
    override fun invoke(): ConfigViewModel {
        // Koin resolves the model against the store of the owner that the owner supplier returns.
        return thisViewModel.getViewModel(qualifier,state,owner,ConfigViewModel::class,parameters)
    }
}
