/*
 * Supplies the fixed "start" log text.
 */
package com.google.ik_sdk.remote

internal object StartLog2 : () -> String {
    override fun invoke(): String = "start"
}
