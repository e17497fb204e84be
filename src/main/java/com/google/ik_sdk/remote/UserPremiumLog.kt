/*
 * Lazily builds a log line reporting a premium-user error for the given screen.
 */
package com.google.ik_sdk.remote

class UserPremiumLog(private val screenId: String) : () -> String {

    override fun invoke(): String {
        return "screen=$screenId error user premium"
    }
}
