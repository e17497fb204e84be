/*
 * Delivers the manager's current remoteConfigData to the callback's onSuccess, and no failure path
 * exists here.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.listener.pub.IKNewRemoteConfigCallback

internal class RemoteConfigCallbackJob(private val callback: IKNewRemoteConfigCallback) {
    suspend fun run() {
        callback.onSuccess(IKRemoteDataManager.remoteConfigData)
    }
}
