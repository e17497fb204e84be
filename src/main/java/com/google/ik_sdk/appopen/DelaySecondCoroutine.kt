package com.google.ik_sdk.appopen

import kotlinx.coroutines.delay

/**
 * Suspends for one second.
 */
suspend fun delaySecondCoroutine() {
    // delay suspends without blocking the thread and throws CancellationException if cancelled
    // while waiting.
    delay(1000L)
}
