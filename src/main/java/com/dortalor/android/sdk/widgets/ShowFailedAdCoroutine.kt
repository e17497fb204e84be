/*
 * Forwards a show failure to the view's current listener and does nothing if no listener is set.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal suspend fun IKWidgetAdViewCore.showFailedAdCoroutine(error: IKAdError) {
    mCurrentListener?.onAdShowFail(error)
}
