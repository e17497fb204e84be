package io.tormera.sdk

import android.util.Log

/** Tag of the SDK's own log lines. */
const val LOG_TAG = "Tormera"

/**
 * Writes the SDK's log lines to logcat under one tag (or the tag a call passes); lambda forms
 * build their text only when called.
 */
open class Logger(private val tag: String) {
    fun v(message: () -> String) = Log.v(tag, message())
    fun v(tag: String, message: String) = Log.v(tag, message)
    fun d(message: String) = Log.d(tag, message)
    fun d(tag: String, message: String) = Log.d(tag, message)
    fun i(message: String) = Log.i(tag, message)
    fun e(message: String) = Log.e(tag, message)
    fun e(tag: String, message: String) = Log.e(tag, message)
    fun log(message: String) = Log.d(tag, message)
    fun log(message: () -> String) = Log.d(tag, message())
    fun debug(message: String) = Log.d(tag, message)
    fun debug(tag: String, message: () -> String) = Log.d(tag, message())
    fun logDebug(message: String) = Log.d(tag, message)
    fun verbose(message: String) = Log.v(tag, message)
    fun error(message: String) = Log.e(tag, message)
}

/** The logger the SDK's components are built with, tagged with their class name. */
class Logger2(tag: String) : Logger(tag)

/** A logger tagged with T's class name. */
internal inline fun <reified T> Logger(): Logger = Logger(ClassTag.of(T::class.java))

/** Log tags from class names. */
object ClassTag {
    fun of(cls: Class<*>): String = cls.simpleName
}
