/*
 * Forwards an ad click to the given widget listener and is inlined into each caller.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener

internal suspend inline fun notifyAdClick(listener: IKShowWidgetAdListener) {
    listener.onAdClick()
}
