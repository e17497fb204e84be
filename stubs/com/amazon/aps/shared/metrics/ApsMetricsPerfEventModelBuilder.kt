/* Stand-in for APS's adapter metrics (see com/amazon/aps/shared/APSAnalytics.kt): an adapter's start and end time and its result. */
package com.amazon.aps.shared.metrics

import com.amazon.aps.shared.metrics.model.ApsMetricsResult

class ApsMetricsPerfEventModelBuilder {
    var adapterStartTime = 0L
        private set
    var adapterEndTime = 0L
        private set
    var result: ApsMetricsResult? = null
        private set

    fun withAdapterStartTime(time: Long) = apply { adapterStartTime = time }

    fun withAdapterEndTime(result: ApsMetricsResult, time: Long) = apply {
        this.result = result
        adapterEndTime = time
    }
}
