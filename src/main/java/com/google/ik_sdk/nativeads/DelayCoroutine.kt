/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.google.ik_sdk.nativeads

import kotlinx.coroutines.delay

suspend fun DelayCoroutine() {
    delay(1000)
}
