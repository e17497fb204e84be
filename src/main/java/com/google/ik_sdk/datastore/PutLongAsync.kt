/*
 * Suspends while the core store's putLong runs, then returns Unit whatever that call yields.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun putLongAsync(key: String, value: Long) {
    IKSdkDataStoreCore.putLong(key, value)
}
