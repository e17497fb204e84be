/* Stand-in for APS's analytics event kinds (see com/amazon/aps/shared/APSAnalytics.kt). */
package com.amazon.aps.shared.analytics

enum class APSEventSeverity { FATAL }

enum class APSEventType { EXCEPTION }
