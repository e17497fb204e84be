/*
 * Suspends while the core store's putString runs, then returns Unit whatever that call yields.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun putStringAsync(key: String, value: String) {
    IKSdkDataStoreCore.putString(key, value)
}
