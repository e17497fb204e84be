/*
 * Prefixes a lazily built message with a tag and a colon.
 */
package com.google.ik_sdk.remote

class TaggedMessageLambda(
    private val tag: String,
    private val messageProvider: () -> String,
) : () -> String {
    override fun invoke(): String = "$tag:${messageProvider()}"
}
