/*
 * Writes one Android log line tagged ikLogs plus the level tag, building its text lazily from the
 * provider; only DEBUG and ERROR levels print anything.
 */
package com.google.ik_sdk.checks

import android.util.Log

internal class AsyncLevelLogger(
    private val levelLog: Int,
    private val levelTag: String,
    private val tag: String,
    private val logProvider: () -> String,
) {
    suspend fun log() {
        try {
            // A provider that throws gives an empty message rather than failing the call.
            val log = runCatching { logProvider() }.getOrNull().orEmpty()
            when (levelLog) {
                Log.DEBUG -> Log.d("ikLogs$levelTag", "$tag: $log")
                Log.ERROR -> Log.e("ikLogs$levelTag", "$tag: $log")
            }
        } catch (e: Throwable) {
        }
    }
}
