/*
 * Returns the constant text loadAndShowAd, through one shared companion instance on every call.
 */
package com.google.ik_sdk.banner

class LoadAndShowAdLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAd"
    companion object { val instance = LoadAndShowAdLog() }
}
