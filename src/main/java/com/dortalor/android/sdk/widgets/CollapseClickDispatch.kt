/*
 * Calling an instance forwards a click to the wrapped listener's onAdClick.
 */
package com.dortalor.android.sdk.widgets

internal class CollapseClickDispatch(
    private val sdkAdListener: ReCallSdkAdListener
) {

    suspend operator fun invoke() {
        sdkAdListener.onAdClick()
    }
}
