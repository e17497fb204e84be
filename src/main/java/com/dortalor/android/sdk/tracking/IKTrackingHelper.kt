/*
 * Sends the app's own events to sendStatusLogEvent with its first flag set to true. Each send is
 * launched on a background IO scope, whose SupervisorJob keeps one failed send from stopping the
 * rest.
 */
package com.dortalor.android.sdk.tracking

import com.google.ik_sdk.tracking.sendStatusLogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Events that the app sends through the SDK. */
object IKTrackingHelper {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun sendTracking(eventName: String, vararg param: Pair<String, String?>) {
        scope.launch { sendStatusLogEvent(true, eventName, param) }
    }
}
