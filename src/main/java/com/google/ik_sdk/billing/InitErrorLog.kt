/*
 * Builds a log message naming the given billing error code each time it is invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class InitErrorLog(private val code: IKSdkBillingErrorCode) : Function0<String> {
    override fun invoke(): String = "onInitError $code"
}
