package com.google.ik_sdk.interstitial

import kotlinx.coroutines.delay

/** Suspends the coroutine for one second using [delay]. */
internal suspend fun DelayCoroutine() {
    // The wait is one second, and it throws CancellationException if the coroutine is cancelled.
    delay(1000)
}
