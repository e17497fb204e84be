/*
 * Resets the stored "threshold_rev_ad" micro-unit value to zero in IKSdkDataStore.
 */
package com.google.ik_sdk.tracking

import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun resetThresholdTask() {
    IKSdkDataStore.putLong("threshold_rev_ad", 0L)
}
