/*
 * Supplies a log line, built on demand, naming the screen whose ad failed to show.
 */
package com.google.ik_sdk.remote

data class AdShowFailLog(val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdShowFail"
}
