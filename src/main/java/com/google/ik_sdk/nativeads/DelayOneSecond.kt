/*
 * Suspends the calling coroutine for one second without blocking its thread, and can be cancelled.
 */
package com.google.ik_sdk.nativeads

import kotlinx.coroutines.delay

internal suspend fun delayOneSecond() {
    delay(1000L)
}
