package com.dortalor.android.sdk.data.local

import com.google.ik_sdk.datastore.ReadStringAsync
import com.google.ik_sdk.datastore.WriteStringAsync

/**
 * The SDK's stored purchases and billing cache, read and written through IKSdkDataStoreBillingCore.
 */
object IKSdkDataStoreBilling {
    suspend fun getString(key: String, defaultValue: String) = ReadStringAsync(key, defaultValue)
    suspend fun putString(key: String, value: String) = WriteStringAsync(key, value)
}
