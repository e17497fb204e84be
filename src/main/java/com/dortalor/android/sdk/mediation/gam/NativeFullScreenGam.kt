/*
 * Loads a Google Ad Manager native ad with portrait media for full-screen native display and
 * reports the outcome through the SDK callback. A request first passes a unit-id check and, unless
 * it is load-and-show, a check for an already loaded matching ad. Otherwise an AdLoader is built
 * whose native-ad and failure callbacks feed a one-shot load callback, which hands the result to a
 * timeout handler. Click and impression events reach the loaded ad's listener only after that ad
 * has been created.
 */
package com.dortalor.android.sdk.mediation.gam

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeFullScreenAdGoogle
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadCoreAdCallback
import kotlinx.coroutines.CoroutineScope

open class NativeFullScreenGam : IKSdkBaseNativeFullScreenAdGoogle(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<NativeAd>
    ) {
        showLogD("loadCoreAd pre start")
        // Trimming first means a unit id made only of spaces counts as blank and is rejected with
        // NO_DATA_TO_LOAD_AD before any request is made.
        val adUnitId = idAds.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            callback.onAdFailedToLoad(
                adNetwork = adNetworkName,
                error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            )
            showLogD("loadCoreAd unit empty")
            return
        }
        // This check is skipped for load-and-show requests. A missing priority or cache size is
        // passed as 0.
        if (!isLoadAndShow && checkLoadSameAd(idAds.adPriority ?: 0, idAds.cacheSize ?: 0, 8)) {
            callback.onAdFailedToLoad(
                adNetwork = adNetworkName,
                error = IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
            )
            showLogD("loadCoreAd an ad ready")
            return
        }
        showLogD("loadCoreAd start")
        var handleTimeoutAd: IKSdkHandleTimeoutAd<NativeAd>? = IKSdkHandleTimeoutAd(
            adNetworkName, idAds, callback
        )
        // Stays null until a native ad arrives, so any click or impression reported before then is
        // dropped by the safe calls below.
        var coreAd: IKSdkBaseLoadedAd<NativeAd>? = null
        var loadCallback: IKSdkLoadCoreAdCallback<NativeAd>? =
            object : IKSdkLoadCoreAdCallback<NativeAd> {
                override fun onLoaded(ad: NativeAd) {
                    coreAd = createDto(showPriority, ad, idAds)
                    // Clearing the handler after the first outcome means a later success or
                    // failure is not forwarded a second time.
                    handleTimeoutAd?.onLoaded(this@NativeFullScreenGam, coroutineScope, coreAd, scriptName)
                    handleTimeoutAd = null
                }

                override fun onLoadFail(error: IKAdError) {
                    handleTimeoutAd?.onLoadFail(this@NativeFullScreenGam, error, scriptName)
                    handleTimeoutAd = null
                }
            }
        val builder = AdLoader.Builder(context, adUnitId).apply {
            forNativeAd { loadAd ->
                loadCallback?.onLoaded(loadAd)
                // Clearing loadCallback means only the first of a delivered ad or a load failure
                // reaches the timeout handler, so the two cannot both report.
                loadCallback = null
            }
            withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build()
            )
            withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    showLogD("loadCoreAd onAdClicked")
                    coreAd?.listener?.onAdClicked(adNetworkName)
                }

                override fun onAdClosed() {
                }

                override fun onAdOpened() {
                }

                override fun onAdImpression() {
                    showLogD("loadCoreAd onAdImpression")
                    coreAd?.listener?.onAdImpression(adNetworkName)
                }

                override fun onAdLoaded() {
                    showLogD("loadCoreAd onAdLoaded")
                }

                // Converts the loader error into an IKAdError and passes it through the same
                // one-shot path as a success.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLogD("loadCoreAd onAdFailedToLoad, $loadAdError")
                    loadCallback?.onLoadFail(IKAdError(loadAdError))
                    loadCallback = null
                }
            })
        }.build()
        builder.loadAd(AdManagerAdRequest.Builder().build())
        // Runs after the request is issued. If a result already arrived, handleTimeoutAd is null
        // and the timeout handling is skipped.
        handleTimeoutAd?.startHandle(this, scriptName)
    }
}
