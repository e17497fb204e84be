package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards a click to the full-screen listener.
 */
internal class FullScreenClickCoroutine(private val listener: FullScreenSdkAdListener) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdClick()
    }
}
