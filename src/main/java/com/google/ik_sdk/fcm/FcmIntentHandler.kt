/*
 * Parses an FCM intent's extras, records a receive event, runs processIntentInBackground on
 * Dispatchers.Default with a shared flag, and then falls back to the service's handleIntentSdk
 * when that flag is still true.
 */
package com.google.ik_sdk.fcm

import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FcmIntentHandler(intent: Intent, fcmService: IkmCoreFMService) {
    // Intents without extras return before any tracking.
    val extras = intent.extras ?: return
    val bundleData = try {
        fcmService.parse(extras) as? Map<*, *>
    } catch (e: Exception) {
        // A parse failure leaves bundleData null instead of aborting.
        null
    }

    IKSdkTrackingHelper.customizeTracking("ikn_f_tr", "act" to "receive")

    val tryNormalNoti = Ref.BooleanRef().apply { element = true }

    withContext(Dispatchers.Default) {
        processIntentInBackground(bundleData, fcmService, tryNormalNoti, extras)
    }

    if (tryNormalNoti.element) {
        fcmService.handleIntentSdk(intent)
        IKSdkTrackingHelper.customizeTracking("ikn_f_tr", "act" to "normal")
    }
}
