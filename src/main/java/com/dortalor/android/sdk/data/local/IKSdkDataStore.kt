/*
 * Offers suspend get and put calls for string, boolean and long settings, each passing its key and
 * its default or value unchanged to the matching datastore helper.
 */
package com.dortalor.android.sdk.data.local

import com.google.ik_sdk.datastore.getBooleanAsync
import com.google.ik_sdk.datastore.getLongAsync
import com.google.ik_sdk.datastore.getStringAsync
import com.google.ik_sdk.datastore.putBooleanAsync
import com.google.ik_sdk.datastore.putLongAsync
import com.google.ik_sdk.datastore.putStringAsync

/**
 * The SDK's settings (remote-config copies, cache times, flags), read and written through
 * IKSdkDataStoreCore.
 */
object IKSdkDataStore {
    /**
     * All calls are suspend, so they run only inside a coroutine; a get and a put share a setting
     * only when they use the same key string.
     */
    suspend fun getString(key: String, defaultValue: String) = getStringAsync(key, defaultValue)
    suspend fun getBoolean(key: String, defaultValue: Boolean) = getBooleanAsync(key, defaultValue)
    suspend fun getLong(key: String, defaultValue: Long) = getLongAsync(key, defaultValue)
    suspend fun putString(key: String, value: String) = putStringAsync(key, value)
    suspend fun putBoolean(key: String, value: Boolean) = putBooleanAsync(key, value)
    suspend fun putLong(key: String, value: Long) = putLongAsync(key, value)
}
