/*
 * Returns a fixed log message from a stateless () -> String singleton.
 */
package com.google.ik_sdk.billing

object StartLog : () -> String {
    override fun invoke(): String = "start"
}
