/*
 * Aligns this device's Firebase Cloud Messaging topic subscriptions with a stored boolean read
 * under the key sodaCc, which defaults to false. With the flag set, it joins the general and wlIkm
 * topics and leaves the unknown-country and current-country topics. Without it, it joins one
 * country or unknown-country topic, leaves wlIkm, and joins the general topic only when a country
 * topic was chosen. Each messaging call has its own try block, so a failure in one does not stop
 * the later steps.
 */
package com.dortalor.android.sdk.utils

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal class CountryTopicSubscriber(
    private val context: Context
) {
    suspend fun subscribe() {
        val sodaCc = IKSdkDataStore.getBoolean("sodaCc", false)
        
        if (sodaCc) {
            try {
                Firebase.messaging.subscribeToTopic("ikn_sdk_topic")
                Firebase.messaging.subscribeToTopic("ikn_sdk_topic_wlIkm")
            } catch (_: Throwable) {
            }
            
            try {
                Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_ik_ukn")
            } catch (_: Throwable) {
            }

            // Stays ik_ukn if reading the country throws, so the unsubscribe below then targets
            // the unknown-country topic.
            var countryCode = "ik_ukn"
            try {
                countryCode = IKSdkUtilsCore.getCountryCode(context).lowercase()
            } catch (_: Throwable) {
            }
            
            try {
                if (countryCode.isNotBlank()) {
                    Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_$countryCode")
                } else {
                    Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_ik_ukn")
                }
            } catch (_: Throwable) {
            }
        } else {
            val topic = "ikn_sdk_topic_"
            var _fcmCountrySuccess = false
            
            try {
                // Falls back to the unknown-country topic when the country code cannot be read
                var ikSdkConfig = "ik_ukn"
                try {
                    ikSdkConfig = IKSdkUtilsCore.getCountryCode(context).lowercase()
                } catch (_: Throwable) {
                }
                // A country code such as VN is lowercased to vn above and leads to
                // ikn_sdk_topic_vn only when verifyCountry returns false.
                if (!IKSdkUtilsCore.verifyCountry(ikSdkConfig) && ikSdkConfig.isNotBlank()) {
                    Firebase.messaging.subscribeToTopic(topic + ikSdkConfig)
                } else {
                    _fcmCountrySuccess = true
                    Firebase.messaging.subscribeToTopic("${topic}ik_ukn")
                }
            } catch (_: Throwable) {
            }

            try {
                Firebase.messaging.unsubscribeFromTopic("ikn_sdk_topic_wlIkm")
            } catch (_: Throwable) {
            }

            try {
                if (!_fcmCountrySuccess) {
                    Firebase.messaging.subscribeToTopic("ikn_sdk_topic")
                }
            } catch (_: Throwable) {
            }
        }
    }
}
