/*
 * Suspends while the core store's putInt runs, then returns Unit whatever that call yields.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun putIntAsync(key: String, value: Int) {
    IKSdkDataStoreCore.putInt(key, value)
}
