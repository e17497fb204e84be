/*
 * Log text for a failed load, embedding the error's string form.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadFailLogLambda(
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String = "onAdLoadFail $error"
}
