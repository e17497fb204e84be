/*
 * Stand-in for the analytics of Amazon Publisher Services' SDK (see com/amazon/device/ads/AdRegistration.kt):
 * events and the adapters' metrics go to the device log; APS's analytics service is not rebuilt.
 */
package com.amazon.aps.shared

import android.util.Log
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder

object APSAnalytics {
    @JvmStatic
    fun logEvent(severity: APSEventSeverity, type: APSEventType, message: String, exception: Exception?) {
        Log.w("APSAnalytics", "$severity $type: $message", exception)
    }

    @JvmStatic
    fun logPerfEvent(requestId: String, builder: ApsMetricsPerfEventModelBuilder) {
        Log.d("APSAnalytics", "adapter $requestId: ${builder.result} in ${builder.adapterEndTime - builder.adapterStartTime} ms")
    }
}
