/*
 * Walks a shared iterator of adapter entries. For each entry's network it picks the AdMob or Ad
 * Manager full-screen native instance from IKNativeFullScreenController and asks it to load and
 * show into the given layout. The first attempt that returns true ends the coroutine, and if the
 * iterator runs dry the coroutine just returns. Because the iterator is consumed, a second invoke
 * resumes after the last entry tried.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.native_ads.AdLoadedShowListener
import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeFullScreenAdGoogle
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

import kotlinx.coroutines.CoroutineScope

/**
 * Tries the adapters' networks in turn until one loads and shows an ad.
 * Each network that fails to show reports a failed show before the next one is tried.
 */
internal class LoadAndShowNetworksCoroutine(
    private val networkIterator: Iterator<IKAdapterDto>,
    private val placementId: String,
    private val widgetAdView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val listener: IKSdkBaseListener,
    private val showListener: IKSdkShowWidgetAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (networkIterator.hasNext()) {
            // A throwing next() yields a null adapter, which the check below turns into a skip
            // instead of an exception.
            val adapter = runCatching { networkIterator.next() }.getOrNull()
            val adNetwork = adapter?.adNetwork
            val ads: IKSdkBaseNativeFullScreenAdGoogle? = when (adNetwork) {
                AdNetwork.AD_MOB.value -> IKNativeFullScreenController.admob
                AdNetwork.AD_MANAGER.value -> IKNativeFullScreenController.adGam
                else -> null
            }
            // Skips entries with no matching instance or no network set, without any callback;
            // e.g. an AD_MAX entry lands here.
            ads?.adNetwork ?: continue
            val result = with(IKNativeFullScreenController) { ads.loadAndShowAdNetwork(
                placementId,
                widgetAdView,
                adLayout,
                ads.adNetwork,
                listener,
                AdLoadedShowListener(showListener)
            ) }
            if (result) return
            // The error code is fixed whatever the network's own failure was.
            showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
