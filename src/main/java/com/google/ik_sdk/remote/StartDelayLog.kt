/*
 * Stateless singleton that supplies the fixed log message for a delayed start.
 */
package com.google.ik_sdk.remote

object StartDelayLog : () -> String {
    override fun invoke(): String = "start with delay 1"
}
