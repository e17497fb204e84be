/*
 * Function object that returns a mediation-start failure message with the given text appended
 * after a comma.
 */
package com.google.ik_sdk.fairbid

class MediationFailedLog(private val realMessage: String) : () -> String {
    override fun invoke(): String {
        return "start mediationFailedToStart,$realMessage"
    }
}
