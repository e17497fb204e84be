/*
 * Stand-in for Amazon Publisher Services' SDK (com.amazon.android:aps-sdk), which no reachable
 * registry serves: registration keeps the app key, the context and the mediation network that
 * APS bids for; no bid is ever made (APS's ad service is not rebuilt).
 */
package com.amazon.device.ads

import android.content.Context

enum class DTBAdNetwork { ADMOB, MAX }

class DTBAdNetworkInfo(val adNetwork: DTBAdNetwork)

class AdRegistration private constructor(val appKey: String, val context: Context) {
    companion object {
        @Volatile
        private var instance: AdRegistration? = null

        @Volatile
        var adNetworkInfo: DTBAdNetworkInfo? = null
            private set

        /** Registers the app with APS once; later calls keep the first registration. */
        @JvmStatic
        fun getInstance(appKey: String, context: Context): AdRegistration =
            instance ?: synchronized(this) { instance ?: AdRegistration(appKey, context.applicationContext ?: context).also { instance = it } }

        @JvmStatic
        fun setAdNetworkInfo(info: DTBAdNetworkInfo) {
            adNetworkInfo = info
        }
    }
}
