/*
 * Lazily builds the same premium-user error log line for a screen as PremiumErrorLog2.
 */
package com.google.ik_sdk.remote

internal class PremiumErrorScreenLog(val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen error user premium"
}
