/*
 * Supplies the fixed log text "on Fail" as a message function.
 */
package com.google.ik_sdk.remote

internal object OnFailLog : () -> String {
    override fun invoke(): String = "on Fail"
}
