/*
 * Returns the Int under key, handing default straight to IKSdkDataStoreBillingCore.getInt.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore

internal suspend fun ReadIntAsync(key: String, default: Int): Int {
    return IKSdkDataStoreBillingCore.getInt(key, default)
}
