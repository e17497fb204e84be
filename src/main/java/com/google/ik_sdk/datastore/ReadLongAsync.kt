/*
 * Returns the Long under key, handing default straight to IKSdkDataStoreBillingCore.getLong.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore

internal suspend fun ReadLongAsync(key: String, default: Long): Long {
    return IKSdkDataStoreBillingCore.getLong(key, default)
}
