/*
 * Each collection of the returned cold Flow reads the Int under key once, emits it, then
 * completes.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ObserveIntFlow(key: String, default: Int): Flow<Int> = flow {
    emit(IKSdkDataStoreBillingCore.getInt(key, default))
}
