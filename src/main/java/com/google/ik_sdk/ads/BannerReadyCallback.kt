/*
 * Reports whether the banner controller has an ad ready by passing that result to the callback.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.banner.IKBannerController

internal class BannerReadyCallback(val callback: (Any) -> Unit) {

    suspend fun awaitReady() {
        callback(IKBannerController.isAdReady())
    }
}
