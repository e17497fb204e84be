/*
 * Stores -1 under cache_ads_time, the timestamp key saveCacheConfig writes.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal suspend fun resetCacheTime() {
    IKSdkDataStore.putLong("cache_ads_time", -1L)
}
