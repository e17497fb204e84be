/*
 * Loads a native ad for one placement and hands it to a display listener. load fails early when
 * canLoadAdAsync is false or the controller config has no adapters. Otherwise it takes the best ad
 * already pooled in IKNativeController. Only when none exists does it start loadDisplayAdView and
 * suspend on a CompletableDeferred, then rank the pool again. The chosen ad is removed from its
 * network's holder, wrapped in an IkmDisplayWidgetAdView and passed to onAdLoaded.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.listener.pub.IKLoadDisplayAdViewListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView

import kotlinx.coroutines.CompletableDeferred

class NativeAdLoadingRoutine(
    private val listener: IKLoadDisplayAdViewListener,
    private val placement: String
) {

    suspend fun load() {
        // Fails with USER_PREMIUM before any config or network work is done.
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            IKLogs.d("IKNativeController_", msg = UserPremiumFailLogLambda)
            listener.onAdLoadFail(IKAdError(code = IKSdkErrorCode.USER_PREMIUM))
            return
        }

        // getAdDto runs before mAdDto is read; a null dto and an empty adapter list both fail with
        // NO_DATA_TO_LOAD_AD.
        IKNativeController.getAdDto()
        if (IKNativeController.mAdDto?.adapters.isNullOrEmpty()) {
            IKLogs.d("IKNativeController_", msg = NoDataFailLogLambda)
            listener.onAdLoadFail(IKAdError(code = IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        val result = IKNativeController.addAndGetAdObject(false)
        // Largest by showByCustom, then adPriority; full ties keep the first element, and an empty
        // pool gives null. Example: equal showByCustom with adPriority 3 and 5 picks the 5.
        val bestBase = result.maxWithOrNull(
            compareBy(
                { it.showByCustom },
                { it.adPriority }
            )
        )

        // Awaited only on the fallback path; LoadDisplayAdListener receives it, and its completion
        // resumes this coroutine.
        val deferred = CompletableDeferred<Boolean>()

        if (bestBase != null) {
            listener.showLoadedAd(bestBase)
            return
        }

        IKNativeController.loadDisplayAdView(placement, LoadDisplayAdListener(deferred, listener))

        val nextResult = deferred.await()
        // A false result ends load with no further callback from this method.
        if (!nextResult) {
            return
        }

        val result2 = IKNativeController.addAndGetAdObject(false)
        // This second pass ranks by showOrdering first, then adPriority, unlike the first pass.
        val bestBase2 = result2.maxWithOrNull(
            compareBy(
                { it.showOrdering },
                AdPrioritySelector
            )
        )
        if (bestBase2 != null) {
            listener.showLoadedAd(bestBase2)
        } else {
            listener.onAdLoadFail(IKAdError(code = IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }

    private suspend fun IKLoadDisplayAdViewListener.showLoadedAd(ad: IKSdkBaseLoadedAd<*>) {
        // Only AD_MOB, AD_MANAGER and AD_MAX ads leave a holder; other networks skip removal, and
        // so does AD_MAX when adMax is null.
        when (ad.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                IKNativeController.admob.removeAdAny(ad)
            }

            AdNetwork.AD_MANAGER.value -> {
                IKNativeController.adGam.removeAdAny(ad)
            }

            AdNetwork.AD_MAX.value -> {
                IKNativeController.adMax?.removeAdAny(ad)
            }
        }
        val ikmAdView = IkmDisplayWidgetAdView(
            ad, SDKAdPriorityDto(
                ad.adNetwork,
                ad.adPriority,
                ad.showPriority
            ), "native"
        )
        onAdLoaded(ikmAdView)
    }
}
