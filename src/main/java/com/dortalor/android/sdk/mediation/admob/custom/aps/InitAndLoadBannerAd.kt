/*
 * Registers the APS SDK on first use and then starts an APS banner load for an AdMob mediation
 * request, recording adapter timing metrics around it. Registration runs only while the shared
 * APSCustomEvent.status is not INITIALIZED_SUCCESS, and it reads the app key from the banner
 * configuration. A new APSBannerCustomEventLoader is stored in bannerLoader and handed a metrics
 * builder and a random request id. Any failure is logged to APS analytics, and the adapter end
 * event is captured in every case that returns.
 */
package com.dortalor.android.sdk.mediation.admob.custom.aps

import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdRegistration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.dortalor.android.sdk.mediation.custom.utils.IKCustomParamParser
import com.dortalor.android.sdk.mediation.custom.utils.IKInitializationStatus
import com.dortalor.android.sdk.utils.IKLogs
import java.util.UUID

suspend fun APSCustomEvent.InitAndLoadBannerAd(
    mediationBannerAdConfiguration: MediationBannerAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>?
) {
    // Register the APS SDK once, using the app key taken from the ad configuration
    if (APSCustomEvent.status != IKInitializationStatus.INITIALIZED_SUCCESS) {
        try {
            val appKey =
                IKCustomParamParser.getAppKey(mediationBannerAdConfiguration)
            // A null app key skips registration and leaves status unchanged, so the next load
            // tries again. The status is set before getInstance runs.
            appKey?.let {
                APSCustomEvent.status = IKInitializationStatus.INITIALIZED_SUCCESS
                AdRegistration.getInstance(it, mediationBannerAdConfiguration.context)
            }
        } catch (ignored: Throwable) {
        }
    }

    IKLogs.d(APSCustomEvent.TAG) { "loadBannerAd" }
    var result: ApsMetricsResult = ApsMetricsResult.Success
    val metricsBuilder = ApsMetricsPerfEventModelBuilder()
    val requestId = UUID.randomUUID().toString()
    // runCatching catches every Throwable from building the loader or starting the load, including
    // Errors. The `as? Exception` cast below passes null to analytics for non-Exception
    // throwables.
    val error = runCatching {
        bannerLoader = APSBannerCustomEventLoader(
            mediationBannerAdConfiguration,
            mediationAdLoadCallback
        )
        // The start time is stamped after the loader is constructed, so the measured span covers
        // only loadAd.
        metricsBuilder.withAdapterStartTime(System.currentTimeMillis())
        bannerLoader?.loadAd(metricsBuilder, requestId)
    }.exceptionOrNull()
    if (error != null) {
        result = ApsMetricsResult.Failure
        APSAnalytics.logEvent(
            APSEventSeverity.FATAL, APSEventType.EXCEPTION,
            "Fail to execute loadBannerAd method during runtime in APSAdMobCustomEvent class",
            error as? Exception
        )
    }
    // The same requestId links this end event to the load started above. The result is Success
    // unless loader creation or loadAd threw.
    APSAdMobUtil.captureAdapterEndEvent(result, metricsBuilder, requestId)
}
