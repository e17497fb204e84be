/*
 * Builds a log message holding the given product id when invoked.
 */
package com.google.ik_sdk.billing

class ProductIdLog2(private val productId: String) : Function0<String> {
    override fun invoke(): String = "productId=$productId"
}
