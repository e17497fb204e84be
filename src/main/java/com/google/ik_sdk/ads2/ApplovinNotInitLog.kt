/*
 * Lazy log message producer returning a fixed Applovin-not-initialized string.
 */
package com.google.ik_sdk.ads2

object ApplovinNotInitLog : () -> Any {
    override fun invoke(): Any {
        return "Applovin not Init"
    }
}
