/*
 * Passes the ad-show question to the supplied core's canShowAdAsync and returns its result
 * unchanged.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object CanShowAdContinuation {
    suspend fun check(core: IKSdkUtilsCore): Boolean = core.canShowAdAsync()
}
