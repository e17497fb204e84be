/*
 * Writes one Android log line like a lazy logger, but first runs the provider's text, with the
 * class and method names, through IKLogs.createLog; the tag is ikLogs plus the suffix, and only
 * DEBUG and ERROR print.
 */
package com.google.ik_sdk.checks

import android.util.Log
import com.dortalor.android.sdk.utils.IKLogs

internal class AsyncLogWriter(
    private val className: String,
    private val methodName: String,
    private val levelLog: Int,
    private val tagSuffix: String,
    private val levelTag: String,
    private val tag: String,
    private val logProvider: () -> String,
) {
    suspend fun write() {
        // Any Throwable raised inside, whether from createLog or from Log itself, is caught and
        // dropped, so a logging call never throws to its caller.
        try {
            val log = runCatching { logProvider() }.getOrNull().orEmpty()
            val logProcess = IKLogs.createLog(className, methodName, log)
            when (levelLog) {
                Log.DEBUG -> Log.d("ikLogs$tagSuffix", "$levelTag: $tag $logProcess")
                Log.ERROR -> Log.e("ikLogs$tagSuffix", "$levelTag: $tag $logProcess")
            }
        } catch (e: Throwable) {
        }
    }
}
