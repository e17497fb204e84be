// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation that calls ad.clearAllCache again, passing itself, each time it resumes. Its public
 * fields are not set anywhere in this class.
 */
internal class ClearAllCacheContinuation(
  private val ad: IKSdkBaseAd<*>,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var adHolder: IKSdkBaseAd<*>? = null
  var mutex: Mutex? = null
  var result: Any? = null
  var state = 0
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // OR-ing in the sign bit keeps the lower bits, so a state of 1 becomes -2147483647 before
    // clearAllCache is entered.
    state = state or Integer.MIN_VALUE
    return ad.clearAllCache(this)
  }
}
