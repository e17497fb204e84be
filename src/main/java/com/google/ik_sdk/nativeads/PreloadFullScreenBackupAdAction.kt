package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.format.native_ads.PreloadCallbackListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/**
 * Loads on the full-screen controller's UI scope, not the caller's. The listener is wrapped in
 * PreloadCallbackListener before being passed.
 */
suspend fun preloadFullScreenBackupAdAction(listener: IKSdkLoadAdCoreListener) {
    IKNativeFullScreenController.loadBackupAd(IKNativeFullScreenController.mUiScope, PreloadCallbackListener(listener))
}
