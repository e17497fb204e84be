/*
 * Singleton lambda that returns the fixed log text for the start of a first-ad load.
 */
package com.google.ik_sdk.interstitial

object LoadFirstAdStartLog: () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner start"
    }
}
