/*
 * Suspending wrapper asking the full-screen controller whether an ad is ready, passing false.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController

internal suspend fun IsAdReadyContinuation(controller: IKNativeFullScreenController): Boolean = controller.isAdReady(false)
