/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.google.ik_sdk.mrec

import kotlinx.coroutines.delay

class DelayOneSecondTask {
    suspend fun run() {
        delay(1000)
    }
}
