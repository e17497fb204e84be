package com.dortalor.android.sdk.utils

import android.util.Log
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.google.ik_sdk.checks.AsyncLevelLogger
import com.google.ik_sdk.checks.AsyncLogWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's log lines, written off the caller's thread, one at a time in the order of the calls. A
 * message is text or a supplier of it (a supplier may hand back another supplier); it is only built
 * when the line is written.
 */
object IKLogs {
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())

    internal fun text(message: Any?): String = when (message) {
        is Function0<*> -> text(message())
        else -> message?.toString().orEmpty()
    }

    /** Logged only while the SDK's debug log is on. */
    fun d(tag: String, message: () -> Any?) {
        if (IKDataCoreManager.isEnableDebug()) dNone(tag, message)
    }

    /** Logged always. */
    fun dNone(tag: String, message: Any?) {
        scope.launch { AsyncLevelLogger(Log.DEBUG, "", tag) { text(message) }.log() }
    }

    /** Logged always, under the SDK's own tag. */
    fun dNoneSdk(tag: String, message: Any?) {
        scope.launch { AsyncLogWriter("IKSdk", tag, Log.DEBUG, "Sdk", "D", tag) { text(message) }.write() }
    }

    fun createLog(className: String, methodName: String, log: String): String = "$className.$methodName: $log"
}
