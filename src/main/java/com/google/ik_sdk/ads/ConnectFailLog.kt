/*
 * Lazily supplies a fixed connection-failure message when a logger invokes it.
 */
package com.google.ik_sdk.ads

internal object ConnectFailLog : () -> Any {
    override fun invoke(): Any = "connect fail"
}
