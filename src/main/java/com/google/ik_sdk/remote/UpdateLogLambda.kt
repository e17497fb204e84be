/*
 * Supplies the fixed log message onUpdate wherever a lazily built message is expected.
 */
package com.google.ik_sdk.remote

object UpdateLogLambda : () -> String {
    override fun invoke(): String = "onUpdate"
}
