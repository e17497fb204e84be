/*
 * Lazy log text reporting the push token passed to Adjust.
 */
package com.google.ik_sdk.tracking

internal class PushTokenMessage(private val token: String) : () -> String {
    override fun invoke(): String = "setAdjustPushToken:$token"
}
