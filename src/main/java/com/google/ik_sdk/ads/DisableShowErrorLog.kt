/*
 * Function object that returns a fixed log line for the DISABLE_SHOW error.
 */
package com.google.ik_sdk.ads

internal object DisableShowErrorLog : () -> String {
    override fun invoke(): String = "error DISABLE_SHOW"
}
