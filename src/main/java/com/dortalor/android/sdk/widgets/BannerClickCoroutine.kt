/*
 * Suspend block that passes a banner click to the wrapped publisher listener once a scope launches
 * it.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

internal class BannerClickCoroutine(
    private val sdkAdListener: SdkAdListenerWrapper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdkAdListener.onAdClick()
    }

}
