/*
 * Suspending wrapper that returns the controller's getAdDto result as is.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController

internal suspend fun FullScreenAdDtoContinuation(controller: IKNativeFullScreenController) = controller.getAdDto()
