/*
 * Stores a String under key by delegating directly to IKSdkDataStoreBillingCore.putString.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore

internal suspend fun WriteStringAsync(key: String, value: String) {
    IKSdkDataStoreBillingCore.putString(key, value)
}
