/*
 * Continuation frame for IKMRECController's showAdNormal$addAdsToList. invokeSuspend stores the
 * outcome and calls that function again with this frame, and the frame's adList and network fields
 * can carry state between those calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AddAdsToListContinuation(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var adList: ArrayList<IkmDisplayWidgetAdView>? = null
    var network: AdNetwork? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit of label and leaves its lower bits intact.
        label = label or Int.MIN_VALUE
        return IKMRECController.`showAdNormal$addAdsToList`(false, null, null, 0, this)
    }
}
