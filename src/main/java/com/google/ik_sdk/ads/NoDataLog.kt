/*
 * Lazily supplies a fixed no-data message for logging when invoked.
 */
package com.google.ik_sdk.ads

internal object NoDataLog : () -> Any {
    override fun invoke(): Any = "No data"
}
