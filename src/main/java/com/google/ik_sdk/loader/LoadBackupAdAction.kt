/*
 * Coroutine action that starts the controller's backup ad load in the given scope, with a callback
 * built from the shared AtomicBoolean. Unlike the per-adapter action, it takes no latch or
 * semaphore, and it ignores its own scope argument.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.format.base.`IKSdkBaseAdController$loadAdParallel$backupAdJob$1$1`
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

internal class LoadBackupAdAction(
    private val adController: IKSdkBaseAdController,
    private val loadScope: CoroutineScope,
    private val loadedFlag: AtomicBoolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        adController.loadBackupAd(
            loadScope,
            `IKSdkBaseAdController$loadAdParallel$backupAdJob$1$1`(loadedFlag)
        )
    }
}
