/*
 * Suspend callable that inserts a fixed 1000 ms pause each time it is invoked.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

class DelayStepCoroutine {
    suspend operator fun invoke() {
        delay(1000L)
    }

}
