package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeAds

/**
 * Suspends until the base native ads return a ready-to-display ad.
 */
internal suspend fun ReadyDisplayAdContinuation(baseNativeAds: IKSdkBaseNativeAds) = baseNativeAds.getReadyDisplayAd()
