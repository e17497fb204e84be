/*
 * Suspending one-shot boolean read from the billing store; its return type is inferred from
 * getBoolean.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore

suspend fun getBillingBooleanAsync(key: String, defaultValue: Boolean) = IKSdkDataStoreBillingCore.getBoolean(key, defaultValue)
