/*
 * Suspends on the full-screen controller's addAndGetAdObject with false and ignores its result,
 * like the helper for the regular controller.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController

internal suspend fun fullScreenAddAdObjectContinuation(controller: IKNativeFullScreenController) {
    controller.addAndGetAdObject(false)
}
