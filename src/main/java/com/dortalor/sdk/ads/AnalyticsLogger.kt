/*
 * Sends analytics events to Firebase Analytics and swallows any failure, so logging never throws
 * into ad code. logVastError and logVastEvent build a Bundle of action name, action type and
 * network (defaulting to "unknown"). They pass it to logFirebaseEvent under the fixed event names
 * "vast_error" and "Vast". A null context logs nothing.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    fun logFirebaseEvent(context: Context?, eventName: String, params: Bundle?) {
        try {
            val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
            firebaseAnalytics?.logEvent(eventName, params)
        } catch (_: Throwable) { }
    }

    fun logVastError(context: Context?, errorCode: String, eventName: String, adNetwork: String?) {
        try {
            val bundle = Bundle().apply {
                putString("action_name", eventName)
                // Here the error code takes the action_type slot, while logVastEvent puts the
                // caller's action type there.
                putString("action_type", errorCode)
                putString("ad_network", adNetwork ?: "unknown")
            }
            logFirebaseEvent(context, "vast_error", bundle)
        } catch (_: Exception) { }
    }

    fun logVastEvent(context: Context?, eventName: String, adNetwork: String?, actionType: String?) {
        try {
            val bundle = Bundle().apply {
                putString("action_name", eventName)
                putString("ad_network", adNetwork ?: "unknown")
                putString("action_type", actionType)
            }
            logFirebaseEvent(context, "Vast", bundle)
        } catch (_: Exception) { }
    }
}
