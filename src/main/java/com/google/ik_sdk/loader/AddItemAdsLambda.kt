package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

/**
 * Binds an ad and one loaded item so addItemAds can run later inside a coroutine.
 */
class AddItemAdsLambda(
    private val ad: IKSdkBaseAd<*>,
    private val loadedAd: IKSdkBaseLoadedAd<*>
) {
    suspend fun addItemAds() {
        @Suppress("UNCHECKED_CAST")
        (ad as IKSdkBaseAd<Any?>).addItemAds(loadedAd as IKSdkBaseLoadedAd<Any?>)
    }
}
