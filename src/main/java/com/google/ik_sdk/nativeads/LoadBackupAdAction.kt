/*
 * Starts a backup native ad load on IKNativeController's UI scope. The caller's listener is
 * wrapped in LoadDisplayAdViewLogListener before it is passed.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.LoadDisplayAdViewLogListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

suspend fun loadBackupAdAction(listener : IKSdkLoadAdCoreListener) {
    IKNativeController.loadBackupAd(IKNativeController.mUiScope, LoadDisplayAdViewLogListener(listener))

}
