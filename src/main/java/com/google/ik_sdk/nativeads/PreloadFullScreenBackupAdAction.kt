package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.format.native_ads.PreloadFullScreenBackupListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/**
 * Loads on the full-screen controller's UI scope, not the caller's. The listener is wrapped in
 * PreloadFullScreenBackupListener before being passed.
 */
suspend fun preloadFullScreenBackupAdAction(listener: IKSdkLoadAdCoreListener) {
    IKNativeFullScreenController.loadBackupAd(IKNativeFullScreenController.mUiScope, PreloadFullScreenBackupListener(listener))
}
