/*
 * Suspending step that reruns the manager's getRemoteData fetch when resumed.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager

class RemoteDataContinuation(private val manager: IKRemoteDataManager) {
    suspend fun resume() {
        manager.getRemoteData()
    }
}
