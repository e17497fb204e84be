/*
 * Sends each emitted time to onTick while it is below timeStep; any other value calls onDone and
 * then clears the running flag.
 */
package com.google.ik_sdk.checks

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class TimerTickCollector(
    private val timeStep: Long,
    private val onTick: suspend (Long) -> Unit,
    private val onDone: suspend () -> Unit,
    private val isTimerRunning: MutableStateFlow<Boolean>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // With timeStep 1000, value 0 ticks and 1000 finishes; a timeStep of 0 or less finishes on
        // the first value, 0.
        if (value < timeStep) {
            onTick(value)
        } else {
            onDone()
            isTimerRunning.value = false
        }
    }
}
