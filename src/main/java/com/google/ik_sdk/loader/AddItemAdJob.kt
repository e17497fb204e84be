/*
 * Suspending job that passes one loaded ad to the given ad's addItemAds when run.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class AddItemAdJob(
    private val ad: IKSdkBaseAd<*>,
    private val loadedAd: IKSdkBaseLoadedAd<*>,
) {
    suspend fun run() {
        // Casts away both star projections so the call compiles; the element types are not checked
        // here.
        @Suppress("UNCHECKED_CAST")
        (ad as IKSdkBaseAd<Any?>).addItemAds(loadedAd as IKSdkBaseLoadedAd<Any?>)
    }
}
