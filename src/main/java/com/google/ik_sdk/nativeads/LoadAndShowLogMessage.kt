/*
 * Function object returning the fixed log text for the load-and-show path.
 */
package com.google.ik_sdk.nativeads

object LoadAndShowLogMessage: () -> String {
    override fun invoke(): String {
        return "loadAndShowAdNetwork"
    }
}
