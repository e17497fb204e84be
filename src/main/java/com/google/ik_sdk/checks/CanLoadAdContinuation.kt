/*
 * Passes the ad-load question to the supplied core's canLoadAdAsync and returns its result
 * unchanged.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object CanLoadAdContinuation {
    suspend fun check(core: IKSdkUtilsCore): Boolean = core.canLoadAdAsync()
}
