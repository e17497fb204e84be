package com.google.ik_sdk.ads

/**
 * A stateless singleton supplying the fixed log message for a show starting.
 */
object LogStartShow : Function0<String> {
    override fun invoke(): String = "start show"
}
