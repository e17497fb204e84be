/*
 * Asks the caller-supplied core's isUserIAPAvailableAsync and returns its result unchanged.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object UserIapAvailableContinuation {
    suspend fun check(core: IKSdkUtilsCore): Boolean = core.isUserIAPAvailableAsync()
}
