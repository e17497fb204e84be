/*
 * Wraps a Koin view-model lookup in a function object with no arguments, so whoever holds it gets
 * the fragment's ConfigViewModel only when it calls the object, not when it builds it.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigViewModelLambda1(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ConfigViewModel {
    /**
     * Each call repeats the lookup and passes all five stored values to Koin unchanged.
     */
    override fun invoke(): ConfigViewModel = fragment.getViewModel(qualifier, state, owner, ConfigViewModel::class, parameters)
}
