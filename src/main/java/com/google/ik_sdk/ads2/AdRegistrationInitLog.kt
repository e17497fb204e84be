/*
 * Lazy log message producer returning a fixed AdRegistration-initialized string.
 */
package com.google.ik_sdk.ads2

object AdRegistrationInitLog : () -> Any {
    override fun invoke(): Any {
        return "AdRegistration has Init"
    }
}
