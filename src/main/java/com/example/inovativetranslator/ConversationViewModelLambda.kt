/*
 * Defers a Koin lookup of the fragment's ConversationViewModel behind a function object, storing
 * the lookup's qualifier, state, owner and parameters until it is invoked.
 */
package com.example.inovativetranslator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.inovativetranslator.ViewModels.ConversationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConversationViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ConversationViewModel {
    /**
     * Every invocation makes the same getViewModel request, passing ConversationViewModel as the
     * class to resolve.
     */
    override fun invoke(): ConversationViewModel = fragment.getViewModel(qualifier, state, owner, ConversationViewModel::class, parameters)
}
