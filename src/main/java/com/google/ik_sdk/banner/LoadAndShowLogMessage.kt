/*
 * Supplies the fixed debug log text for the normal load-and-show path.
 */
package com.google.ik_sdk.banner

internal object LoadAndShowLogMessage : () -> String {
    override fun invoke(): String = "showAdNormal_ loadAndShow"
}
