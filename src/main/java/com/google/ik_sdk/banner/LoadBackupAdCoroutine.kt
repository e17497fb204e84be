package com.google.ik_sdk.banner

import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/**
 * Loads the inline banner's backup ad on the controller's UI scope,
 * reporting the result to [listener].
 */
fun loadBackupAdCoroutine(listener: IKSdkLoadAdCoreListener) {
    // The listener goes through preloadAdListener before the controller sees it, and the load is
    // tied to mUiScope.
    IKBannerInlineController.loadBackupAd(
        IKBannerInlineController.mUiScope,
        preloadAdListener(listener),
    )
}
