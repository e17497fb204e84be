package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

/** Told when the SDK's remote config is ready: the app's values, or the error. */
interface IKNewRemoteConfigCallback {
    fun onSuccess(data: Map<String, IKRemoteConfigValue>)

    fun onFail(error: IKError)
}
