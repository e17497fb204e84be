/*
 * Lazy log message that always yields the same fixed failure text.
 */
package com.google.ik_sdk.loader

object UserExitFailMessage : () -> String {
    override fun invoke(): String {
        return "fail USER_EXIT_APP"
    }
}
