/*
 * Lazily builds a premium-user error log line for a screen; the text matches
 * PremiumErrorScreenLog.
 */
package com.google.ik_sdk.remote

internal class PremiumErrorLog2(val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen error user premium"
}
