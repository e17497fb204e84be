/*
 * Singleton lambda that returns the fixed log text for a loaded first ad.
 */
package com.google.ik_sdk.interstitial

object LoadFirstAdLoadedLog: () -> String {
    override fun invoke(): String {
        return "loadFirstAdInner loaded"
    }
}
