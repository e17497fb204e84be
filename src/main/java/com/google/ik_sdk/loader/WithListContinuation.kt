// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation that, on each resume, calls ad.withList with null list, callback and mutex
 * arguments and itself. It returns whatever withList returns.
 */
internal class WithListContinuation(
  private val ad: IKSdkBaseAd<*>,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var list: List<*>? = null
  var callback: ((List<*>?) -> Any?)? = null
  var mutex: Mutex? = null
  var result: Any? = null
  var state = 0
  override fun invokeSuspend(result: Result<Any?>): Any? {
    // The Result wrapper itself is stored, not its unwrapped value.
    this.result = result
    // The sign bit is OR-ed in while the low bits are kept, so a state of 2 becomes -2147483646.
    state = state or Integer.MIN_VALUE
    return ad.withList(null, null, null, this)
  }
}
