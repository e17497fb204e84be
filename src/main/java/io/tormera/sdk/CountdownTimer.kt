/*
 * Waits out a fixed duration on ioDispatcher, then runs completion on mainDispatcher. stop() keeps
 * the time already run, so a later start() waits only for the rest.
 */
package io.tormera.sdk

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CountdownTimer(
    private val duration: Long,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val completion: suspend () -> Unit
) {

    private var job: Job? = null
    private var startTime = 0L
    private var elapsed = 0L

    /**
     * Ignored while running or once finished, so completion runs at most once per timer. With
     * duration 5000 and a stop after 2000, the next start() waits 3000.
     */
    public fun start() {
        if (job != null) {
            return
        }

        if (elapsed >= duration) {
            return
        }

        job = CoroutineScope(ioDispatcher).launch {
            startTime = Date().time
            delay(duration - elapsed)

            withContext(mainDispatcher) {
                // Clearing job and marking the full duration here makes any later start() return
                // early.
                job = null
                elapsed = duration

                completion.invoke()
            }
        }
    }

    public fun stop() {
        job?.let {
            it.cancel()
            job = null
            // Keep the time already run so a later start() only waits for the rest.
            elapsed += Date().time - startTime
        }
    }
}
