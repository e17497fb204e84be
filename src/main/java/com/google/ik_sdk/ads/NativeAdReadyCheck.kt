/*
 * Stores the native controller's readiness in a shared boolean reference for the caller to read.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.native_ads.IKNativeController
import kotlin.jvm.internal.Ref

internal suspend fun runNativeAdReadyCheck(resultRef: Ref.BooleanRef) {
    resultRef.element = IKNativeController.isAdReady()
}
