/*
 * Suspending callback that forwards an outer click to the recall listener's onAdClick.
 */
package com.dortalor.android.sdk.widgets

private class ReCallOuterClickDispatch(
    private val sdkAdListener: ReCallSdkAdListener,
) : suspend () -> Unit {
    override suspend fun invoke() {
        sdkAdListener.onAdClick()
    }
}
