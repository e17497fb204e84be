/*
 * Supplies a fixed log message marking the start of showing.
 */
package com.google.ik_sdk.ads

internal object StartShowLog2 : Function0<Any?> {
    override fun invoke() = "start show"
}
