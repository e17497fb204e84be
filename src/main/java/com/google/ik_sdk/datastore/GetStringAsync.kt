/*
 * Suspending one-shot string read from the core store; its return type follows getString.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun getStringAsync(key: String, defaultValue: String) = IKSdkDataStoreCore.getString(key, defaultValue)
