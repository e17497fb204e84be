/*
 * Builds, only when invoked, the generic start-of-run log line for one product.
 */
package com.google.ik_sdk.billing

private class StartRunLog(private val productId: String) : () -> String {
    override fun invoke(): String = "start run $productId"
}
