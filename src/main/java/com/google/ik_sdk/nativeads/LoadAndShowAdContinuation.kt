/*
 * Suspending wrapper calling the controller's loadAndShowAd with all seven arguments null and
 * returning its result.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController

internal suspend fun LoadAndShowAdContinuation(controller: IKNativeFullScreenController) =
    controller.loadAndShowAd(null, null, null, null, null, null, null)
