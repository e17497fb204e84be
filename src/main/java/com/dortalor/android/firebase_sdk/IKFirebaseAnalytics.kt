/*
 * Logs analytics events through a single FirebaseAnalytics instance, which is created from the
 * application context on the first logEvent call and reused afterwards.
 */
package com.dortalor.android.firebase_sdk

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object IKFirebaseAnalytics {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun logEvent(context: Context, eventName: String, params: Bundle) {
        // Evaluated only for its side effect: the instance is stored when the field is null, so
        // later calls skip getInstance.
        firebaseAnalytics ?: FirebaseAnalytics.getInstance(context.applicationContext).also { firebaseAnalytics = it }
        firebaseAnalytics?.logEvent(eventName, params)
    }
}
