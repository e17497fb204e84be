/*
 * On invoke, joins prefix, a colon and block's result; null prints as "null".
 */
package com.google.ik_sdk.billing

class LabeledLambda(
    private val prefix: String,
    private val block: () -> Any?
) : () -> String {
    override fun invoke() = prefix + ":" + block()
}
