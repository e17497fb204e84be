/*
 * Builds a log line "tag:message", evaluating the message lambda only when invoked.
 */
package com.google.ik_sdk.banner

class PrefixedLogMessage(
    val tag: String,
    val message: () -> Any?
) : () -> String {
    override fun invoke(): String = "$tag:${message()}"
}
