/*
 * Builds the SDK's own analytics events as name-value pairs. Each event goes to sendStatusLogEvent
 * with its first flag set to false. Sends are launched on a background IO scope, so callers return
 * at once.
 */
package com.dortalor.android.sdk.tracking

import com.google.ik_sdk.tracking.sendStatusLogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The SDK's own events: ad show steps, ad revenue and custom events. */
object IKSdkTrackingHelper {
    /**
     * SupervisorJob keeps one failed send from cancelling the scope for later events.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** One event per format, named "ik_<format>_ad", with the step in "status". */
    fun trackingSdkShowAd(
        adFormat: String,
        status: String,
        screen: String?,
        vararg param: Pair<String, String?>
    ) {
        // status and screen come first, then the caller's pairs. A null screen is sent as
        // "unknown", so ("dismiss", null) gives status=dismiss and screen=unknown.
        val pairs = arrayOf("status" to status, "screen" to (screen ?: "unknown"), *param)
        scope.launch { sendStatusLogEvent(false, "ik_${adFormat}_ad", pairs) }
    }

    fun customPaidAd(
        adPlatform: String,
        revenue: Double,
        currency: String,
        adUnitId: String,
        networkName: String,
        adType: String,
        placement: String
    ) {
        // revenue is sent as its Double text; 0.0012 becomes "0.0012".
        customizeTracking(
            "ik_ad_revenue",
            "ad_platform" to adPlatform,
            "value" to revenue.toString(),
            "currency" to currency,
            "ad_unit_id" to adUnitId,
            "ad_source" to networkName,
            "ad_format" to adType,
            "screen" to placement
        )
    }

    fun customizeTracking(eventName: String, vararg param: Pair<String, String?>) {
        scope.launch { sendStatusLogEvent(false, eventName, param) }
    }
}
