/*
 * Waits the interstitial-ad timeout, then invokes the shared callback if one is still set, and
 * clears it.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.IKSdkOptions
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun runDelayedCallback(mCallBack: Ref.ObjectRef<(() -> Unit)?>) {
    runCatching {
        delay(IKSdkOptions.mTimeOutShowInterstitialAd)
        mCallBack.element?.invoke()
        mCallBack.element = null
    }
}
