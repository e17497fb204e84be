/*
 * Wraps a load error as a function that returns its log text when invoked.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdLoadFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "onAdLoadFail $error"
}
