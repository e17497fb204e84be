package com.example.inovativetranslator

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Wraps a lambda so an [Observer] can be passed instead of a Function1. */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same lambda are equal, so removing an observer with a new adapter
     * still matches.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(it: Any?) = function(it)
}
