/*
 * Writes each SDK event to the debug log, then passes it to Firebase Analytics. The send is
 * skipped when no application context is available.
 */
package com.dortalor.android.sdk.tracking

import android.os.Bundle
import com.dortalor.android.firebase_sdk.IKFirebaseAnalytics
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.utils.IKLogs
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the SDK's events to Firebase Analytics. */
object CoreTracking {
    fun sendLogEvent(eventName: String, bundle: Bundle) {
        // The bundle's text is built only inside the log supplier, so nothing is formatted while
        // debug logging is off.
        showLogTrackingSdk(eventName) { bundle.toString() }
        val context = IKBaseApplication.context() ?: return
        IKFirebaseAnalytics.logEvent(context, eventName, bundle)
    }

    /** An event the app itself asked for. */
    fun sendLogEventPub(eventName: String, bundle: Bundle) = sendLogEvent(eventName, bundle)

    fun logUserId(userId: String) {
        val context = IKBaseApplication.context() ?: return
        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }

    fun showLogTrackingSdk(tag: String, message: () -> String) {
        IKLogs.d("Tracking") { "[$tag] ${message()}" }
    }
}
