/*
 * Loads a list of default open-cache entries from SDKDataHolder, logs it, and bulk-inserts it
 * through IKDataRepository.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.OenDataLocalType
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class DefaultXmlCacheInserter {
    suspend fun insert() {
        // A null result and a thrown error both become an empty list, so the steps below never see
        // null.
        val list = try {
            SDKDataHolder.getObjectSdk<ArrayList<IKSdkDataOpLocalDto>>("".trim(), OenDataLocalType().type) ?: ArrayList<IKSdkDataOpLocalDto>()
        } catch (t: Throwable) { ArrayList<IKSdkDataOpLocalDto>() }
        // The list is wrapped in a Ref.ObjectRef because LogDefaultDtoListLambda takes its
        // collection in that form.
        IKRemoteDataManager.showLogSdk("getDefaultXmlCustomCache", LogDefaultDtoListLambda(Ref.ObjectRef<Collection<*>>().apply { element = list }))
        // An empty list skips the insert entirely.
        if (list.isNotEmpty()) {
            IKDataRepository.getInstance()?.insertAllDefaultOpenCache(list)
        }
    }
}
