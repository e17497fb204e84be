/*
 * Cold flow that emits a single int read from the core store per collection, so later writes are
 * never re-emitted.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun intFlow(key: String, defaultValue: Int): Flow<Int> = flow {
    emit(IKSdkDataStoreCore.getInt(key, defaultValue))
}
