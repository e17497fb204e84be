/*
 * Function0 object whose invoke returns the fixed log text "loadAndShow".
 */
package com.google.ik_sdk.mrec

object LoadAndShowAdLog : Function0<String> {
    override fun invoke(): String {
        return "loadAndShowAd"
    }
}
