/*
 * Supplies a fixed log message saying Applovin finished initializing.
 */
package com.google.ik_sdk.ads2

internal object ApplovinInitializedLog : () -> String {
    override fun invoke(): String = "Applovin initialized"
}
