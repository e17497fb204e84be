/*
 * Adds one loaded ad to a base ad. The casts to Any? are needed because star-projected types do
 * not allow an argument to be passed to addItemAds.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class AddItemAdsRetryTask(private val baseAd: IKSdkBaseAd<*>, private val loadedAd: IKSdkBaseLoadedAd<*>) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        (baseAd as IKSdkBaseAd<Any?>).addItemAds(loadedAd as IKSdkBaseLoadedAd<Any?>)
    }
}
