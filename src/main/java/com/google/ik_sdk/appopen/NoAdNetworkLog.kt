/*
 * Builds, only when invoked, a tag-prefixed log line saying no ad network is valid to show.
 */
package com.google.ik_sdk.appopen

class NoAdNetworkLog(
    private val tag: String,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "$tag, process show no adNetwork valid!"
}
