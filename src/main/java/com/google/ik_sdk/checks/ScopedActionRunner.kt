/*
 * Runs the stored suspending block with the caller's scope as its receiver and suspends until the
 * block returns.
 */
package com.google.ik_sdk.checks

import kotlinx.coroutines.CoroutineScope

internal class ScopedActionRunner(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun run(scope: CoroutineScope) {
        scope.block()
    }
}
