/*
 * Suspending wrapper calling loadAndShowUnitForNetwork with all eight arguments null and returning
 * its result.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeController

internal suspend fun LoadAndShowUnitContinuation(controller: IKNativeController) =
    controller.loadAndShowUnitForNetwork(null, null, null, null, null, null, null, null)
