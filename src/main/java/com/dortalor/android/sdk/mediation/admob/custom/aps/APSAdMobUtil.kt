package com.dortalor.android.sdk.mediation.admob.custom.aps

import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdError as ApsError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.dortalor.android.sdk.mediation.custom.utils.IKCustomParamParser
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

/** What the APS custom event shares: its error domain, the bid request and the close of a load's metrics event. */
object APSAdMobUtil {
    const val ERROR_DOMAIN = "com.dortalor.android.sdk.mediation.admob.custom.aps"
    const val ERROR_NO_SLOT = 1
    const val ERROR_NO_BID = 3

    fun captureAdapterEndEvent(result: ApsMetricsResult, metricsBuilder: ApsMetricsPerfEventModelBuilder, requestId: String) {
        metricsBuilder.withAdapterEndTime(result, System.currentTimeMillis())
        APSAnalytics.logPerfEvent(requestId, metricsBuilder)
    }

    fun noSlot() = AdError(ERROR_NO_SLOT, "The ad source's parameter names no APS slot (unit_id)", ERROR_DOMAIN)

    fun noBid(message: String) = AdError(ERROR_NO_BID, message, ERROR_DOMAIN)

    /**
     * Asks APS for a bid on the configuration's slot (unit_id) at width x height; onBid gets the answer. No slot, or
     * no bid, fails callback.
     */
    fun requestBid(
        configuration: MediationAdConfiguration, callback: MediationAdLoadCallback<*, *>?, requestId: String,
        width: Int, height: Int, onBid: (DTBAdResponse) -> Unit
    ) {
        val slot = IKCustomParamParser.getUnitId(configuration)
        if (slot == null) {
            callback?.onFailure(noSlot())
            return
        }
        val request = DTBAdRequest()
        request.setSizes(DTBAdSize(width, height, slot))
        request.loadAd(object : DTBAdCallback {
            override fun onSuccess(response: DTBAdResponse) = onBid(response)

            override fun onFailure(error: ApsError) {
                callback?.onFailure(noBid("$requestId: ${error.code} ${error.message}"))
            }
        })
    }
}
