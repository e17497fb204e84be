package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The raw result of one network request. */
interface IKSdkLoadCoreAdCallback<T> {
    fun onLoaded(result: T)
    fun onLoadFail(error: IKAdError)
}
