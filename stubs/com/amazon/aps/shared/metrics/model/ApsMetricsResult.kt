/* Stand-in for APS's adapter metrics result (see com/amazon/aps/shared/APSAnalytics.kt). */
package com.amazon.aps.shared.metrics.model

enum class ApsMetricsResult { Success, Failure }
