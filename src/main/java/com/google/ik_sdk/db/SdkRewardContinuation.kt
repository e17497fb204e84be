/*
 * Fetches the SDK reward from the repository and returns it untyped.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

internal suspend fun fetchSdkReward(repository: IKDataRepository): Any? {
    return repository.getSDKReward()
}
