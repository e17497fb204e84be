/*
 * Supplies a fixed log message saying Applovin is not available.
 */
package com.google.ik_sdk.ads2

internal object ApplovinNotAvailableLog : () -> String {
    override fun invoke(): String = "Applovin not available"
}
