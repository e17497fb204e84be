/*
 * Suspending action that blocks the running thread in latch.await() until the latch count reaches
 * zero, ignoring its scope argument.
 */
package com.google.ik_sdk.loader

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope

internal class AwaitLatchAction(private val latch: CountDownLatch) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        latch.await()
    }
}
