/*
 * Wraps a billing-store boolean read in a cold flow: each collection reads once, emits once, then
 * completes.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun billingBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> = flow {
    emit(IKSdkDataStoreBillingCore.getBoolean(key, defaultValue))
}
