/*
 * Hands the current remote config data to the registered success callback, if one is set.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

internal suspend fun notifyRemoteConfigSuccess() {
    IKRemoteDataManager.configCallback?.onSuccess(
        IKRemoteDataManager.remoteConfigData
    )
}
