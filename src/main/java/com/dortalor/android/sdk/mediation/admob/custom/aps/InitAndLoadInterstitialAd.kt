/*
 * Registers the APS SDK on first use and marks the ad network as AdMob, then starts an APS
 * interstitial load for an AdMob mediation request with adapter timing metrics. Registration
 * depends on the shared APSCustomEvent.status and on an app key parsed from the interstitial
 * configuration. A new APSInterstitialCustomEventLoader is stored in interstitialLoader and
 * started with the metrics builder and a request id. A RuntimeException during setup or loading is
 * logged to APS analytics as fatal, and the adapter end event follows.
 */
package com.dortalor.android.sdk.mediation.admob.custom.aps

import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.dortalor.android.sdk.mediation.custom.utils.IKCustomParamParser
import com.dortalor.android.sdk.mediation.custom.utils.IKInitializationStatus
import java.util.UUID

suspend fun APSCustomEvent.InitAndLoadInterstitialAd(
    mediationInterstitialAdConfiguration: MediationInterstitialAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationInterstitialAd?, MediationInterstitialAdCallback?>?
) {
    // Register the APS SDK once, using the app key taken from the ad configuration
    if (APSCustomEvent.status != IKInitializationStatus.INITIALIZED_SUCCESS) {
        try {
            val appKey =
                IKCustomParamParser.getAppKey(mediationInterstitialAdConfiguration)
            // A null key leaves status unchanged, so registration is retried on the next load.
            appKey?.let {
                APSCustomEvent.status = IKInitializationStatus.INITIALIZED_SUCCESS
                AdRegistration.getInstance(it, mediationInterstitialAdConfiguration.context)
                AdRegistration.setAdNetworkInfo(
                    DTBAdNetworkInfo(
                        DTBAdNetwork.ADMOB
                    )
                )
            }
        } catch (ignored: Throwable) {
        }
    }

    var result: ApsMetricsResult = ApsMetricsResult.Success
    val metricsBuilder = ApsMetricsPerfEventModelBuilder()
    var requestId = UUID.randomUUID().toString()
    try {
        metricsBuilder.withAdapterStartTime(System.currentTimeMillis())
        // The id is generated again after the start time is stamped. The value from the
        // declaration reaches the end event only if withAdapterStartTime throws a RuntimeException
        // first.
        requestId = UUID.randomUUID().toString()
        interstitialLoader = APSInterstitialCustomEventLoader(
            mediationInterstitialAdConfiguration,
            mediationAdLoadCallback
        )
        interstitialLoader?.loadAd(metricsBuilder, requestId)
    } catch (e: RuntimeException) {
        result = ApsMetricsResult.Failure
        APSAnalytics.logEvent(
            APSEventSeverity.FATAL, APSEventType.EXCEPTION,
            "Fail to execute loadInterstitialAd method during runtime in APSAdMobCustomEvent class",
            e
        )
    }
    // The end event reports Failure only when the catch block above ran.
    APSAdMobUtil.captureAdapterEndEvent(result, metricsBuilder, requestId)
}
