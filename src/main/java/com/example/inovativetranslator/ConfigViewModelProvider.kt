/*
 * Wraps a Koin view-model lookup in a function object. The constructor captures a fragment and the
 * qualifier, state, owner and parameter factories, and each invoke asks Koin's getViewModel for a
 * ConfigViewModel with them.
 */
package com.example.inovativetranslator

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import android.os.Bundle

// Resolves the fragment's ConfigViewModel through Koin when invoked.
class ConfigViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
): () -> ViewModel {
    /**
     * The lambdas are handed over without being called, so Koin decides when to evaluate them. The
     * return type is only ViewModel, so callers must cast to reach ConfigViewModel members.
     */
    override fun invoke(): ViewModel {
        return fragment.getViewModel(
            qualifier = qualifier,
            state = state,
            owner = owner,
            clazz = ConfigViewModel::class,
            parameters = parameters
        )
    }
}
