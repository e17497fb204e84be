/*
 * Suspends on the controller's addAndGetAdObject with false, discarding whatever it returns.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeController

internal suspend fun addAdObjectContinuation(controller: IKNativeController) {
    controller.addAndGetAdObject(false)
}
