/*
 * Stores a threshold in micro-units and logs the added amount.
 */
package com.google.ik_sdk.tracking

import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.tracking.CoreTracking

internal suspend fun trackThresholdTask(threshold: Double, plus: Double) {
    // toLong truncates, so 0.1234567 is stored as 123456.
    IKSdkDataStore.putLong("threshold_rev_ad", (threshold * 1000000).toLong())
    CoreTracking.showLogTrackingSdk(
        tag = "trackThresholdEvent",
        message = PlusDataMessage(plus)
    )
}
