/*
 * Suspending one-shot int read from the core store; its return type follows getInt.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun getIntAsync(key: String, defaultValue: Int) = IKSdkDataStoreCore.getInt(key, defaultValue)
