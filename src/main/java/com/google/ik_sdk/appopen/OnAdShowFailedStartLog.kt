/*
 * Builds, only when invoked, the tag-prefixed log line that opens the custom-show fallback.
 */
package com.google.ik_sdk.appopen

class OnAdShowFailedStartLog(
    private val tag: String,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "$tag, onAdShowFailed start showCustom"
}
