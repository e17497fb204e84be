/*
 * Suspend callable that suspends for one second, without blocking a thread, whenever invoked.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

class DelayWaitCoroutine {
    suspend operator fun invoke() {
        delay(1000L)
    }

}
