/*
 * Writes the app open controller's ad-ready state into a shared boolean reference that the caller
 * reads afterwards.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import kotlin.jvm.internal.Ref

internal class AppOpenReadyCheck(
    private val readyRef: Ref.BooleanRef,
) {
    suspend fun run() {
        readyRef.element = IKAppOpenController.isAdReady()
    }
}
