/*
 * Wraps a Kotlin lambda as an Observer that forwards each onChanged value to it.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both defer to the wrapped function, so two adapters around one lambda
     * compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    final override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
