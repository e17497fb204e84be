/*
 * Suspending one-shot long read from the core store; its return type follows getLong.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun getLongAsync(key: String, defaultValue: Long) = IKSdkDataStoreCore.getLong(key, defaultValue)
