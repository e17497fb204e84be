package com.google.ik_sdk.remote

/**
 * Log message supplier that always returns the same fixed text.
 */
object OnDomeLog : () -> String {

    override fun invoke(): String {
        return  "on dome"
    }
}
