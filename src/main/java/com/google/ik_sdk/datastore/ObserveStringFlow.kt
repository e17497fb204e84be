/*
 * Each collection of the returned cold Flow reads the String under key once, emits it, then
 * completes, passing default to the getter.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ObserveStringFlow(key: String, default: String): Flow<String> = flow {
    emit(IKSdkDataStoreBillingCore.getString(key, default))
}
