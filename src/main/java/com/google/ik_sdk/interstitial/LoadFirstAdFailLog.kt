/*
 * Singleton lambda that returns the fixed log text for a failed first-ad load.
 */
package com.google.ik_sdk.interstitial

object LoadFirstAdFailLog : () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner loadFail"
    }
}
