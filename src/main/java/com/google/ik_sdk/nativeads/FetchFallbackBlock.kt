/*
 * Starts a backup native ad load through IKNativeController, passing the controller's own UI scope
 * rather than a caller scope.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.PreloadCallbackListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/**
 * Loads on IKNativeController's scope; PreloadCallbackListener relays results to listener.
 */
suspend fun FetchFallbackBlock(listener: IKSdkLoadAdCoreListener) {
    IKNativeController.loadBackupAd(
        IKNativeController.mUiScope,
        PreloadCallbackListener(listener)
    )
}
