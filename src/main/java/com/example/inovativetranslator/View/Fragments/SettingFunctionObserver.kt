/*
 * Wraps a function as a LiveData Observer that forwards every changed value to it. Equality and
 * hash code follow the wrapped function, so wrappers around the same lambda are treated as one
 * observer.
 */
package com.example.inovativetranslator.View.Fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SettingFunctionObserver(private val function:(Any?)->Unit):Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(t: Any?) {
    function.invoke(t)
  }

  // Equal to any observer adapter wrapping the same function
  override fun equals(other: Any?): Boolean {
   return  other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
 return getFunctionDelegate().hashCode()
  }

}
