/*
 * Combines a tag and a deferred message into "tag:message", evaluating the message only on invoke.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class PrefixedLog(
    val tag: String,
    val message: Function0<*>
) : Function0<String> {
    override fun invoke(): String = "$tag:${message.invoke()}"
}
