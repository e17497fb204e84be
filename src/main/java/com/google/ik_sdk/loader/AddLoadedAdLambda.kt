/*
 * Suspending action that passes one loaded ad to the ad's addItemAds; the scope argument goes
 * unused.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import kotlinx.coroutines.CoroutineScope

internal class AddLoadedAdLambda(
    private val ad: IKSdkBaseAd<*>,
    private val loadedAd: IKSdkBaseLoadedAd<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        // The unchecked casts drop the star projections so that addItemAds can be called with
        // loadedAd.
        @Suppress("UNCHECKED_CAST")
        (ad as IKSdkBaseAd<Any?>).addItemAds(loadedAd as IKSdkBaseLoadedAd<Any?>)
    }
}
