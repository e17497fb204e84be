/*
 * Lazy log-message supplier that formats a load failure from the error's toString() text.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

import kotlin.jvm.functions.Function0

class LoadFailedLog(val error: IKAdError) : Function0<String> {

    /**
     * No tag is added here, so the result reads "onAdLoadFail <error>".
     */
    override fun invoke(): String {
        return "onAdLoadFail $error"
    }
}
