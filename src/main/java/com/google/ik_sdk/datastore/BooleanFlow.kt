/*
 * Cold flow that reads a boolean from the core store on each collection, emits it once, and
 * completes.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreCore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun booleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> = flow {
    emit(IKSdkDataStoreCore.getBoolean(key, defaultValue))
}
