/*
 * Carries one load request's context so the in-house SDK's result can settle the
 * IKSdkHandleTimeoutAd: a loaded ad becomes a DTO through the adapter's createDto, and a failure
 * becomes an IKAdError.
 */
package com.dortalor.android.sdk.mediation.ikad

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import kotlinx.coroutines.CoroutineScope

/** Hands one unit's load result from the in-house network to the adapter's timeout handler. */
class InterstitialIkAdCallbackLoad(
    private val interstitialAd: InterstitialIkAd,
    private val coroutineScope: CoroutineScope,
    private val handleTimeout: IKSdkHandleTimeoutAd<DortaLorInterstitialAd>,
    private val idAds: IKAdUnitDto,
    private val showPriority: Int,
    private val scriptName: String,
) : DortaLorAdInterstitialLoadCallback {
    override fun onAdLoaded(ads: DortaLorInterstitialAd) {
        // The DTO pairs the loaded ad with the show priority and unit captured when the load
        // began.
        handleTimeout.onLoaded(interstitialAd, coroutineScope, interstitialAd.createDto(showPriority, ads, idAds), scriptName)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // Both the error code and the message of the network's error are copied into the
        // IKAdError.
        handleTimeout.onLoadFail(interstitialAd, IKAdError(error.errorCode, error.message), scriptName)
    }
}
