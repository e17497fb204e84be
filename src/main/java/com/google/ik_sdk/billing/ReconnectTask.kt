/*
 * Waits the processor's current reconnect delay, retries initialization, then grows the delay for
 * the next attempt.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.listener.pub.IKBillingInitialListener
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.delay

class ReconnectTask(
    private val processor: BillingProcessor,
    private val listener: IKBillingInitialListener,
) {
    suspend operator fun invoke() {
        delay(processor.reconnectMilliseconds)
        processor.initialize(listener)
        // Doubles the retry delay, capped at the maximum
        processor.reconnectMilliseconds = (processor.reconnectMilliseconds * 2)
            .coerceAtMost(RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    companion object {
        /**
         * Equals 900000 ms, so 600000 doubles to 1200000 and is cut to 900000; from 1000 the delay
         * goes 2000, 4000, and so on.
         */
        private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60 * 1000
    }
}
