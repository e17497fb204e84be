/*
 * Builds a lazy log message for a screen that fails because the user is premium.
 */
package com.google.ik_sdk.remote

class PremiumUserErrorMessage(private val screen: String) : () -> String {
    override fun invoke() = "screen=$screen error user premium"
}
