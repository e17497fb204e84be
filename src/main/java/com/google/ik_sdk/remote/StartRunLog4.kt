/*
 * Supplies a log line marking that a run started on the named screen.
 */
package com.google.ik_sdk.remote

data class StartRunLog4(val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen start run"
}
