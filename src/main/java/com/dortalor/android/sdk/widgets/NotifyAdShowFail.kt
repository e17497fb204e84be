/*
 * Passes a show failure and its error to the given widget listener and is inlined into each
 * caller.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

internal suspend inline fun notifyAdShowFail(listener: IKShowWidgetAdListener, error: IKAdError) {
    listener.onAdShowFail(error)
}
