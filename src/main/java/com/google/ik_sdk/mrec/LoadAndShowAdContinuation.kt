/*
 * Continuation frame for IKMRECController.loadAndShowAd. Its fields hold the controller, ad unit
 * id, view, listeners, widget detail and error that loadAndShowAd can read and write across calls.
 * invokeSuspend stores the result, flags label and re-enters loadAndShowAd with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadAndShowAdContinuation(
    val controller: IKMRECController,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var spilledController: IKMRECController? = null
    var adUnitId: String? = null
    var widgetAdView: IKWidgetAdViewCore? = null
    var baseListener: IKSdkBaseListener? = null
    var showListener: IKSdkShowWidgetAdListener? = null
    var detail: IKSdkProdWidgetDetailDto? = null
    var error: IKAdError? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit, so the lower bits of label stay as they
        // were.
        label = label or Int.MIN_VALUE
        return controller.loadAndShowAd(null, null, null, null, null, null, this)
    }
}
