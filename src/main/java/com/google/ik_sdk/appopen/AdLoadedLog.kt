/*
 * Returns the constant log text onAdLoaded each time it is invoked.
 */
package com.google.ik_sdk.appopen

data object AdLoadedLog : () -> String {
    override fun invoke(): String = "onAdLoaded"
}
