/*
 * Emits elapsed times 0, timeStep, 2×timeStep and so on while the shared flag stays true and time
 * does not pass timeDelay.
 */
package com.google.ik_sdk.checks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class TickEmitter(
    private val isTimerRunning: MutableStateFlow<Boolean>,
    private val timeDelay: Long,
    private val timeStep: Long,
) {
    suspend fun run(collector: FlowCollector<Long>) {
        var time = 0L
        // With timeDelay 3000 and timeStep 1000, it emits 0, 1000, 2000 and 3000; a cleared flag
        // stops it at the next check.
        while (isTimerRunning.value && time <= timeDelay) {
            collector.emit(time)
            delay(timeStep)
            time += timeStep
        }
    }
}
