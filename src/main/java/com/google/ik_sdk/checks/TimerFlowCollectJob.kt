/*
 * Suspends while collecting a timer flow built from the step, the delay and the running flag. The
 * collector gets the same flag object, so its done path, which sets the flag false, is visible to
 * the flow.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.IKSdkSerUtils
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects [IKSdkSerUtils.timerFlow], passing each emitted time to a [TimerTickCollector].
 */
internal class TimerFlowCollectJob(
    private val timeStep: Long,
    private val timeDelay: Long,
    private val isTimerRunning: MutableStateFlow<Boolean>,
    private val onTick: suspend (Long) -> Unit,
    private val onDone: suspend () -> Unit,
) {
    suspend fun run() {
        // One timeStep value goes to both the flow and the collector, because the collector
        // compares each emitted value with it to choose between tick and done.
        IKSdkSerUtils.timerFlow(
            timeStep,
            timeDelay,
            isTimerRunning,
        ).collect(
            TimerTickCollector(
                timeStep = timeStep,
                onTick = onTick,
                onDone = onDone,
                isTimerRunning = isTimerRunning,
            ),
        )
    }
}
