/*
 * Stateless singleton that supplies the fixed log message marking completion.
 */
package com.google.ik_sdk.remote

object OnDoneLog : () -> String {
    override fun invoke(): String = "on done"
}
