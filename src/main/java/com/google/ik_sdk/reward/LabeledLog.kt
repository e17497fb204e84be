/*
 * Wraps another message supplier as "tag:message"; the inner supplier runs only when invoked.
 */
package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

class LabeledLog(
    val tag: String,
    val message: Function0<*>
) : Function0<String> {
    /**
     * A null inner result renders as "tag:null" through the string template.
     */
    override fun invoke(): String = "$tag:${message.invoke()}"
}
