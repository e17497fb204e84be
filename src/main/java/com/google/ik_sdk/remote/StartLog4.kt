/*
 * Supplies the constant log message "start".
 */
package com.google.ik_sdk.remote

object StartLog4 : () -> String {
    override fun invoke(): String = "start"
}
