/*
 * Builds a status bundle on the Default dispatcher, then sends it through the public or standard
 * CoreTracking path.
 */
package com.google.ik_sdk.tracking

import android.os.Bundle
import com.dortalor.android.sdk.tracking.CoreTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendStatusLogEvent(publicLog: Boolean, eventName: String, pairs: Array<out Pair<String, String?>>) {
    try {
        val bundle = Bundle()
        withContext(Dispatchers.Default) { fillBundleStatus(bundle, pairs) }
        if (publicLog) {
            CoreTracking.sendLogEventPub(eventName, bundle)
        } else {
            CoreTracking.sendLogEvent(eventName, bundle)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
