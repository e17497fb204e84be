package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository

@Suppress("UNCHECKED_CAST")
class DefaultXmlCacheInserter {
    suspend fun insert() {
        // Parse or cast failures fall back to an empty list, so nothing propagates.
        val list = try {
            SDKDataHolder.getObjectSdk("".trim(), DefaultXmlCustomCacheType().type) as ArrayList<DefaultOpenCacheDto>? ?: ArrayList<DefaultOpenCacheDto>()
        } catch (t: Throwable) { ArrayList<DefaultOpenCacheDto>() }
        IKRemoteDataManager.showLogSdk("getDefaultXmlCustomCache", LogDefaultDtoListLambda(list))
        // An empty list skips the database write entirely.
        if (list.isNotEmpty()) {
            IKDataRepository.getInstance()?.insertAllDefaultOpenCache(list)
        }
    }
}
