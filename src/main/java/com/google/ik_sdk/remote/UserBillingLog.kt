/*
 * Builds a log line that records only whether the billing list is non-empty, never its contents.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.utils.IKSdkExt

internal class UserBillingLog(private val userBillings: ArrayList<*>) : () -> String {
    override fun invoke(): String = "getUserBilling=${IKSdkExt.log(userBillings.isNotEmpty())}"
}
