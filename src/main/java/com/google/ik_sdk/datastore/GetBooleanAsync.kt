/*
 * Suspending one-shot boolean read from the core store; its return type follows getBoolean.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore

suspend fun getBooleanAsync(key: String, defaultValue: Boolean) = IKSdkDataStoreCore.getBoolean(key, defaultValue)
