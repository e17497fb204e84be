/*
 * Wraps a plain function as an androidx Observer that forwards each change to it. Equality and
 * hash come from the wrapped function, so two adapters around the same function compare equal.
 * That equality also holds against any other Observer that is a FunctionAdapter with that
 * delegate.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function. */
class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
