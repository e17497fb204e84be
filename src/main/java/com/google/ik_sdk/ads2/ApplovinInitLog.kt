/*
 * Lazy log message producer returning a fixed Applovin-initialized string.
 */
package com.google.ik_sdk.ads2

object ApplovinInitLog : () -> Any {
    override fun invoke(): Any {
        return "Applovin has Init"
    }
}
