/*
 * Adapts a plain (Any?) -> Unit lambda to LiveData's Observer by passing each onChanged value to
 * it; equality and hash code follow the wrapped lambda.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function so it can be passed where a LiveData Observer is expected.
class ObserverAdapter(private val function: (Any?) -> Unit) : FunctionAdapter, Observer<Any?> {


    override fun equals(other: Any?): Boolean {
        // Two adapters around the same lambda compare equal, so they have matching hash codes as
        // well.
        return other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
