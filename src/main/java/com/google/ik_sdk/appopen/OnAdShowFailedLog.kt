/*
 * Builds, only when invoked, the tag-prefixed log line for a failed show, including its error.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class OnAdShowFailedLog(
    private val tag: String,
    private val adError: IKAdError,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "$tag, onAdShowFailed $adError"
}
