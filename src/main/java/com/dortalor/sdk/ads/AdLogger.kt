package com.dortalor.sdk.ads

import android.util.Log

/**
 * These fields hold the caller info of the most recent log call and are overwritten on every call.
 */
object AdLogger {
    var fileName = ""
    var methodName = ""
    var lineNumber = ""

    /**
     * Fixed at DEBUG, so the early return in every log method never triggers.
     */
    val logLevel: LogLevel = LogLevel.DEBUG

    /**
     * Captures caller information including file name, method name, and line number.
     *
     * @param elements Array of stack trace elements for the current call.
     */
    fun captureCallerInfo(elements: Array<StackTraceElement>) {
        runCatching {
            // Element 0 is the log method that created the Throwable, and element 1 is its caller.
            // If there is no element 1, fileName and methodName become the text "null" and
            // lineNumber becomes "0".
            fileName = elements.getOrNull(1)?.fileName.toString()
            methodName = elements.getOrNull(1)?.methodName.toString()
            lineNumber = (elements.getOrNull(1)?.lineNumber ?: 0).toString()
        }
    }

    /**
     * Formats a log message to include method and line number information.
     *
     * @param message Original log message.
     * @return Formatted log message.
     */
    fun formatMessage(message: String): String {
        // For example, method "load", line "42" and message "done" give "[load:42]done". The log
        // methods prepend fileName with no separator.
        return "[$methodName:$lineNumber]$message"
    }


    /**
     * Logs an informational message.
     *
     * @param message Message to be logged.
     */
    fun logInfo(message: String) {
        if (logLevel != LogLevel.DEBUG) return
        // The Throwable is created here rather than inside captureCallerInfo so that index 1 is
        // this method's caller.
        val ste = Throwable().stackTrace
        captureCallerInfo(ste)
        Log.i("ads_sdk_log", fileName + formatMessage(message))
    }

    /**
     * Logs an error message.
     *
     * @param message Message to be logged.
     */
    fun logError(message: String) {
        if (logLevel != LogLevel.DEBUG) return
        val ste = Throwable().stackTrace
        captureCallerInfo(ste)
        Log.e("ads_sdk_log", fileName + formatMessage(message))
    }

    /**
     * Logs a verbose message.
     *
     * @param message Message to be logged.
     */
    fun logVerbose(message: String) {
        if (logLevel != LogLevel.DEBUG) return
        val ste = Throwable().stackTrace
        captureCallerInfo(ste)
        Log.v("ads_sdk_log", fileName + formatMessage(message))
    }

    /**
     * Logs a warning message.
     *
     * @param message Message to be logged.
     */
    fun logWarning(message: String) {
        if (logLevel != LogLevel.DEBUG) return
        val ste = Throwable().stackTrace
        captureCallerInfo(ste)
        Log.w("ads_sdk_log", fileName + formatMessage(message))
    }

    /**
     * Logs a debug message.
     *
     * @param message Message to be logged.
     */
    fun logDebug(message: String) {
        if (logLevel != LogLevel.DEBUG) return
        val ste = Throwable().stackTrace
        captureCallerInfo(ste)
        Log.d("ads_sdk_log", fileName + formatMessage(message))
    }

    fun debug(message: String) = logDebug(message)

    fun info(message: String) = logInfo(message)
}
