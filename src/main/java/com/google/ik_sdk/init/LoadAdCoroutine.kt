package com.google.ik_sdk.init

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper
import com.dortalor.android.sdk.mediation.tormera.InterstitialTormeRa

import kotlinx.coroutines.delay

suspend fun LoadAdCoroutine(
    gap: InterstitialTormeRa,
    sdkScope: kotlinx.coroutines.CoroutineScope,
    adapter: IKAdapterDto,
    sdkLoadAdCoreListener: IKSdkLoadAdCoreListener?
) {
    // Waits 2 s before checking initialization status.
    delay(2000)
    // When not yet initialized, waits another 1.2 s (3.2 s total) before the one load below.
    if (!IKTormeRaHelper.initStatus) delay(1200)
    gap.loadAd(sdkScope, adapter, sdkLoadAdCoreListener)
}
