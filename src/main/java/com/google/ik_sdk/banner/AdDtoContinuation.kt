/*
 * Holds the suspended state of IKBannerController.getAdDto, so resuming stores the result and
 * re-enters that call with this object as its state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.banner

import com.dortalor.android.sdk.format.banner.IKBannerController

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdDtoContinuation(
    val controller: IKBannerController,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var ownerController: IKBannerController? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in the sign bit flags this state as resumed, and the low bits of label still hold
        // the step reached.
        this.label = this.label or Int.MIN_VALUE
        // re-enters getAdDto with this continuation as its state
        @Suppress("UNCHECKED_CAST")
        return (controller::getAdDto as (Continuation<Any?>) -> Any?)(this)
    }
}
