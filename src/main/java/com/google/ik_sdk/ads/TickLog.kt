package com.google.ik_sdk.ads

/**
 * Builds an onTick log line holding the captured timePassed value.
 */
class TickLog
    (private val timePassed: Long) : Function0<String> {
    override fun invoke(): String {
        return "onTick timePassed=" + timePassed
    }
}
