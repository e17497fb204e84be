/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is served but of no use here:
 * under Robolectric its start completes, but an ad request goes to AppLovin's ad servers, which
 * cannot be reached, and never answers (no load or fail callback). Only the members that the SDK's
 * MAX adapters call. The start completes on the main looper; a request for an ad unit fills with a
 * plain ad made from the request, an empty unit gets no fill (code 204); a shown ad reports
 * displayed, paid, (rewarded,) hidden in the real SDK's order.
 */
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    @Volatile
    private var initialized = false

    fun isInitialized() = initialized

    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener?) = post {
        initialized = true
        listener?.onSdkInitialized(AppLovinSdkConfiguration(configuration.sdkKey))
    }

    companion object {
        private val instance = AppLovinSdk()
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun getInstance(context: Context) = instance

        internal fun post(block: () -> Unit) {
            main.post(block)
        }
    }
}

class AppLovinSdkConfiguration(val sdkKey: String)

object AppLovinMediationProvider {
    const val MAX = "max"
}

class AppLovinSdkInitializationConfiguration private constructor(val sdkKey: String, val mediationProvider: String?) {
    class Builder internal constructor(private val sdkKey: String) {
        private var provider: String? = null
        fun setMediationProvider(provider: String) = apply { this.provider = provider }
        fun build() = AppLovinSdkInitializationConfiguration(sdkKey, provider)
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String, context: Context) = Builder(sdkKey)
    }
}
