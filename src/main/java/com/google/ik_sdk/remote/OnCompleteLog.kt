package com.google.ik_sdk.remote

/**
 * Log message supplier that always returns the fixed text onComplete.
 */
object OnCompleteLog : () -> String {

    override fun invoke(): String {
        return  "onComplete"
    }
}
