/*
 * Builds the log message for a premium-user error on a screen.
 */
package com.google.ik_sdk.remote

internal class PremiumErrorLog(private val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen error user premium"
}
