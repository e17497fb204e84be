package com.dortalor.android.sdk.widgets

/**
 * Forwards a click to [ScreenAdListener.onAdClick].
 */
class FallbackClickNotifier internal constructor(
    private val sdkAdListener: ScreenAdListener,
) {
    /**
     * Runs on the caller's thread, with no dispatcher switch.
     */
    fun invoke() {
        sdkAdListener.onAdClick()
    }
}
