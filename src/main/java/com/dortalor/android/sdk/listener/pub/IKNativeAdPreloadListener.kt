/*
 * Result of a native preload; both callbacks do nothing by default.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface IKNativeAdPreloadListener {
    fun onPreloadSuccess() {}
    fun onPreloadFailed(error: IKAdError?) {}
}
