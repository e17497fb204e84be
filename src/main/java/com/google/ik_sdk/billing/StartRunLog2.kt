/*
 * Supplies a fixed start-of-run log message as a lazily invoked function.
 */
package com.google.ik_sdk.billing

object StartRunLog2 : Function0<String> {
    override fun invoke(): String {
        return "start run"
    }
}
