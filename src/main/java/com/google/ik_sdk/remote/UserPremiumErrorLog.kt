/*
 * Builds, only when invoked, the log line for a premium-user error on a screen.
 */
package com.google.ik_sdk.remote

internal class UserPremiumErrorLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName error user premium"
}
