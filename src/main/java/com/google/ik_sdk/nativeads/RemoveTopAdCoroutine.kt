/*
 * Picks the best loaded native ad across networks and removes it from the network instance that
 * owns it, so the ad returned no longer sits in that pool.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.native_ads.IKNativeController

import kotlinx.coroutines.CoroutineScope

/**
 * Gets top loaded ad from the loaded array (by show priority and adPriority),
 * removes it from the corresponding ad instance, and returns it.
 */
internal class RemoveTopAdCoroutine : suspend (CoroutineScope) -> IKSdkBaseLoadedAd<*>? {

    override suspend fun invoke(scope: CoroutineScope): IKSdkBaseLoadedAd<*>? {
        // Show priority decides first and ad priority only breaks ties, so (2,1) vs (2,5) picks
        // the second; an empty list gives null.
        val loadedTopAd = IKNativeController.addAndGetAdObject(false)
            .maxWithOrNull(compareBy(LoadedAdShowPriorityLambda, LoadedAdPriorityLambda))
            ?: return null

        val adNetwork = loadedTopAd.adNetwork
        return when (adNetwork) {
            AdNetwork.AD_MOB.value -> {
                IKNativeController.admob.removeAdAny(loadedTopAd)
                loadedTopAd
            }
            AdNetwork.AD_MANAGER.value -> {
                IKNativeController.adGam.removeAdAny(loadedTopAd)
                loadedTopAd
            }
            // An AD_MAX ad is returned even when adMax is null and nothing was removed.
            AdNetwork.AD_MAX.value -> {
                IKNativeController.adMax?.removeAdAny(loadedTopAd)
                loadedTopAd
            }
            else -> null
        }
    }
}
