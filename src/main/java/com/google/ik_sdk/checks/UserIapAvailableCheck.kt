/*
 * Returns IKSdkUtilsCore.isUserIAPAvailableAsync unchanged, called directly rather than through a
 * passed-in core.
 */
package com.google.ik_sdk.checks

import com.dortalor.android.sdk.utils.IKSdkUtilsCore

object UserIapAvailableCheck {
    suspend fun check(): Boolean = IKSdkUtilsCore.isUserIAPAvailableAsync()
}
