/*
 * Continuation frame for IKMRECController.getAdDto. invokeSuspend records the result, sets the
 * sign bit of label and re-enters getAdDto on the stored controller with this frame, so the call
 * continues from the label it saved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.format.mrec.IKMRECController

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetAdDtoContinuation(
    val mrecController: IKMRECController,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var spilledController: IKMRECController? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mrecController.getAdDto(this)
    }
}
