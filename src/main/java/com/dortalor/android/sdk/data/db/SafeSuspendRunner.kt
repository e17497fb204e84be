/*
 * Runs a suspend block and returns its value, or null on any failure, while still rethrowing
 * cancellation.
 */
package com.dortalor.android.sdk.data.db

import kotlin.coroutines.cancellation.CancellationException

internal class SafeSuspendRunner(
    private val block: suspend () -> Any?,
) {
    suspend fun run(): Any? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}
