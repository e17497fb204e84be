/*
 * Builds, only when invoked, the tag-prefixed log line for an ad dismissal.
 */
package com.google.ik_sdk.appopen

class OnAdDismissedLog(
    private val tag: String,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "$tag, onAdDismissed"
}
