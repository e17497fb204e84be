/*
 * Builds, only when invoked, the tag-prefixed log line for a shown ad.
 */
package com.google.ik_sdk.appopen

class OnAdShowedLog(
    private val tag: String,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "$tag, onAdShowed"
}
