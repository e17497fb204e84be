/*
 * Adapts a Kotlin function to a LiveData Observer, so each onChanged call passes the new value
 * straight to the wrapped function. Equality and hash code come from that function, so two
 * wrappers of one lambda count as the same observer.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class OnBoardingFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    // Equal to any observer adapter wrapping the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()


}
