/*
 * Subscribes to a Firebase messaging topic named after the app version code, so version 42 gives
 * ikn_sdk_topic_42. A version of zero or less, or any exception, means no subscription is made.
 */
package com.dortalor.android.sdk.utils

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

internal class VersionTopicSubscriber(
    private val context: Context
) {
    suspend fun subscribe() {
        try {
            val mySdkConfig = IKSdkUtilsCore.getVersionApp(context)
            if (mySdkConfig > 0) {
                val topicVersion = "ikn_sdk_topic_$mySdkConfig"
                Firebase.messaging.subscribeToTopic(topicVersion)
            }
        } catch (_: Throwable) {
        }
    }
}
