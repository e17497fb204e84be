/*
 * Supplies the fixed log text "start" as a lazily invoked message function.
 */
package com.google.ik_sdk.remote

internal object GenericStartLog : () -> String {
    override fun invoke(): String = "start"
}
