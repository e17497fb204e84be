/*
 * Lazy log-message supplier describing a failed show as tag, event name and error.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

import kotlin.jvm.functions.Function0

class ShowFailedLog(val tag: String, val error: IKAdError) : Function0<String> {

    /**
     * The error is rendered through its toString(), giving "tag, onAdShowFailed <error>".
     */
    override fun invoke(): String {
        return "$tag, onAdShowFailed $error"
    }
}
