package com.dortalor.android.sdk.utils

import android.util.Log

/**
 * The SDK's log. Minimal part written for the ad formats (issue 7), same members as the SDK
 * core's (issue 6), which replaces it on merge.
 */
object IKLogs {
    private fun text(message: Any?): String = when (message) {
        is Function0<*> -> text(message())
        else -> message?.toString().orEmpty()
    }

    fun d(tag: String, message: () -> Any?) = dNone(tag, message)

    fun dNone(tag: String, message: Any?) {
        runCatching { Log.d("IKSdk", "[$tag] ${text(message)}") }
    }

    fun dNoneSdk(tag: String, message: Any?) = dNone(tag, message)

    fun createLog(className: String, methodName: String, log: String): String = "$className.$methodName: $log"
}
