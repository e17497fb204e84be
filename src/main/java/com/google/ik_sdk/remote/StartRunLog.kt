/*
 * Singleton that supplies a fixed "start run" log message, typed as Any.
 */
package com.google.ik_sdk.remote

internal object StartRunLog : Function0<Any> {

    override fun invoke(): Any {
        return "start run"
    }
}
