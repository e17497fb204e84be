/*
 * Writes the banner controller's ad-ready state into a shared boolean reference that the caller
 * reads afterwards.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.banner.IKBannerController
import kotlin.jvm.internal.Ref

internal class BannerReadyCheck(
    private val readyRef: Ref.BooleanRef,
) {
    suspend fun run() {
        readyRef.element = IKBannerController.isAdReady()
    }
}
