/*
 * Receives the outcome of one AdMob interstitial load and passes it to the IKSdkHandleTimeoutAd
 * that InterstitialAdmob.loadCoreAd created, together with the owning InterstitialAdmob and the
 * script name.
 */
package com.dortalor.android.sdk.mediation.admob

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope

/** One AdMob interstitial unit's load result, handed to the load's time-out handler. */
class InterstitialAdmobCallbackLoad(
    private val admob: InterstitialAdmob,
    private val handleTimeout: IKSdkHandleTimeoutAd<InterstitialAd>,
    private val coroutineScope: CoroutineScope,
    private val showPriority: Int,
    private val idAds: IKAdUnitDto,
    private val scriptName: String,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // createDto wraps the loaded ad with the show priority and the unit before the handler
        // gets it.
        handleTimeout.onLoaded(admob, coroutineScope, admob.createDto(showPriority, ad, idAds), scriptName)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A LoadAdError reaches the handler as an IKAdError.
        handleTimeout.onLoadFail(admob, IKAdError(adError), scriptName)
    }
}
