/*
 * Joins a tag and a lazily evaluated message as "tag:message", the same text PrefixedLogMessage
 * produces.
 */
package com.google.ik_sdk.banner

class TaggedLogMessage(
    val tag: String,
    val message: () -> Any?
) : () -> String {
    override fun invoke(): String = "$tag:${message()}"
}
