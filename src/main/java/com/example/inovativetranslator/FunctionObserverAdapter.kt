/*
 * Wraps a Kotlin lambda as a LiveData Observer, passing each value straight to it.
 */
package com.example.inovativetranslator

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for converting a Function1 to an Observer<T>
 */
class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Adapters around the same lambda are equal, so removeObserver with a new adapter still
     * matches the registered one; hashCode uses the same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && (other as? FunctionAdapter)?.functionDelegate == functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
