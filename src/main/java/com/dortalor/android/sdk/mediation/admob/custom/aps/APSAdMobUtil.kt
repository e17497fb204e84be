package com.dortalor.android.sdk.mediation.admob.custom.aps

import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.google.android.gms.ads.AdError

/** What the APS custom event shares: its error domain and the close of a load's metrics event. */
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
}
