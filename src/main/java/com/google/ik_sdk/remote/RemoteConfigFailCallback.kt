/*
 * Delivers a captured exception to an IKNewRemoteConfigCallback as a failure, wrapped in IKError,
 * when invoked from a coroutine.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.listener.pub.IKNewRemoteConfigCallback

class RemoteConfigFailCallback(
    private val callback: IKNewRemoteConfigCallback,
    private val exception: Exception
) {
    suspend fun invoke() {
        callback.onFail(IKError(exception))
    }
}
