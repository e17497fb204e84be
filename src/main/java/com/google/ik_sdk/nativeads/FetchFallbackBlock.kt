package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/**
 * Loads on IKNativeController's scope; PreloadBackupCallback relays results to listener.
 */
suspend fun FetchFallbackBlock(listener: IKSdkLoadAdCoreListener) {
    IKNativeController.loadBackupAd(
        IKNativeController.mUiScope,
        PreloadBackupCallback(listener)
    )
}
