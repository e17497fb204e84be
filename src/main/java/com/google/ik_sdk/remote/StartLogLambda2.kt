/*
 * Supplies the fixed log message start as a lazy string producer.
 */
package com.google.ik_sdk.remote

private object StartLogLambda2 : () -> String {
    override fun invoke(): String {
        return "start"
    }
}
