/*
 * Deletes the entry for key by delegating directly to IKSdkDataStoreBillingCore.remove.
 */
package com.google.ik_sdk.datastore

import com.dortalor.android.sdk.data.local.IKSdkDataStoreBillingCore

internal suspend fun RemoveKeyAsync(key: String) {
    IKSdkDataStoreBillingCore.remove(key)
}
