/*
 * Continuation frame for IKMRECController.isAdReady. On resume it stores the result, sets label's
 * sign bit and re-enters isAdReady on the same controller, passing this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.format.mrec.IKMRECController

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IsAdReadyContinuation(
    val controller: IKMRECController,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return controller.isAdReady(false, this)
    }
}
