/*
 * Captures one ad error when constructed, so the failure can be delivered to the screen listener
 * later, on invoke.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards a show failure to [ScreenAdListener.onAdShowFail].
 */
class FallbackShowFailForwarder internal constructor(
    private val sdkAdListener: ScreenAdListener,
    private val error: IKAdError,
) {
    fun invoke() {
        sdkAdListener.onAdShowFail(error)
    }
}
