/*
 * Singleton function object that returns the fixed log text "start" on every call.
 */
package com.google.ik_sdk.remote

object StartLogLambda : () -> String {

    override fun invoke(): String {
        return "start"
    }
}
