/*
 * Function object that returns the fixed log label for the load-and-show path.
 */
package com.google.ik_sdk.nativeads

internal object LoadAndShowAdLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowAd"
    }
}
