/*
 * Reads the stored micro-unit threshold, e.g. 250000 gives 0.25, then adds plus.
 */
package com.google.ik_sdk.tracking

import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun readThresholdTask(plus: Double): Double {
    val long = IKSdkDataStore.getLong("threshold_rev_ad", 0L) / 1000000.0
    return long + plus
}
