package com.dortalor.android.sdk.mediation.admob.custom.aps

import com.dortalor.android.sdk.mediation.custom.utils.IKInitializationStatus
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The AdMob custom event for Amazon Publisher Services, named in AdMob's mediation by this class:
 * registers APS once with the ad source's app_key, then bids for the source's unit_id (an APS
 * slot) through the banner or interstitial loader.
 */
class APSCustomEvent : Adapter() {
    var bannerLoader: APSBannerCustomEventLoader? = null
    var interstitialLoader: APSInterstitialCustomEventLoader? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun loadBannerAd(
        configuration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>,
    ) {
        scope.launch { InitAndLoadBannerAd(configuration, callback) }
    }

    override fun loadInterstitialAd(
        configuration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd?, MediationInterstitialAdCallback?>,
    ) {
        scope.launch { InitAndLoadInterstitialAd(configuration, callback) }
    }

    companion object {
        const val TAG = "APSCustomEvent"

        /** APS is registered for the process once an app key was found. */
        @Volatile
        var status: IKInitializationStatus? = null
    }
}
