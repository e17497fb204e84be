/*
 * Suspend block that passes a click to the wrapped listener, the same body as
 * BannerClickCoroutine.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

internal class BannerClickForwardCoroutine(
    private val sdkAdListener: SdkAdListenerWrapper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdkAdListener.onAdClick()
    }

}
