/*
 * Defers building "tag:message" until invoked, so the inner supplier is called only then.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class TaggedLog(
    val tag: String,
    val message: Function0<*>
) : Function0<String> {
    override fun invoke(): String = "$tag:${message.invoke()}"
}
