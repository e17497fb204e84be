/*
 * Hands a loaded ad to a base ad's addItemAds. Both objects are cast to Any? type arguments so
 * that the call compiles.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class AddItemAdsTask(private val baseAd: IKSdkBaseAd<*>, private val loadedAd: IKSdkBaseLoadedAd<*>) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        (baseAd as IKSdkBaseAd<Any?>).addItemAds(loadedAd as IKSdkBaseLoadedAd<Any?>)
    }
}
