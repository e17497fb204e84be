/*
 * Singleton that behaves exactly like StartLogLambda, returning the fixed text "start" on every
 * call.
 */
package com.google.ik_sdk.remote

object StartLogLambdaAlt : () -> String {

    override fun invoke(): String {
        return "start"
    }
}
