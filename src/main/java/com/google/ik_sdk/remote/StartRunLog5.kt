/*
 * Log message supplier that always returns the fixed text start run.
 */
package com.google.ik_sdk.remote

object StartRunLog5 : () -> String {

    override fun invoke(): String {
        return "start run"
    }
}
