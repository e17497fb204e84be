/*
 * Suspend callable that waits 1000 ms per call; cancelling the coroutine ends the wait early.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

class DelayStartCoroutine {
    suspend operator fun invoke() {
        delay(1000L)
    }

}
