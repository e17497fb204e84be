/*
 * Log message provider that always yields the fixed text start.
 */
package com.google.ik_sdk.remote

object StartLog : () -> String {
    override fun invoke(): String = "start"
}
