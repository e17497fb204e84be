/*
 * Function object that returns a fixed log line for a passed first check.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck1TrueLog : () -> String {
    override fun invoke(): String = "FirstOpenApp run check1 true"
}
