/*
 * Lazily supplies a fixed missing-context message for logging when invoked.
 */
package com.google.ik_sdk.ads

internal object ContextNullLog : () -> Any {
    override fun invoke(): Any = "Context null"
}
