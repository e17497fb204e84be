/*
 * Suspend callable that pauses the calling coroutine for one second on each invocation.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

class DelayPollCoroutine {
    suspend operator fun invoke() {
        delay(1000L)
    }

}
