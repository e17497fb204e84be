/*
 * Supplies a fixed log message through a lazily called string producer.
 */
package com.google.ik_sdk.remote

private object NoneLoadingStartLogLambda : () -> String {
    override fun invoke(): String {
        return "none Loading start"
    }
}
