/*
 * Holds the suspended state of IKBannerController.isAdReady, so resuming stores the result and
 * re-enters that call, always passing false, with this object as its state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.banner

import com.dortalor.android.sdk.format.banner.IKBannerController

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsAdReadyContinuation(
    val controller: IKBannerController,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var ownerController: IKBannerController? = null
    /**
     * Kept with the state for the re-entered call.
     */
    var isReady: Boolean = false
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in the sign bit flags this state as resumed and keeps the step bits.
        this.label = this.label or Int.MIN_VALUE
        // re-enters isAdReady with this continuation as its state
        @Suppress("UNCHECKED_CAST")
        return (controller::isAdReady as (Boolean, Continuation<Any?>) -> Any?)(false, this)
    }
}
