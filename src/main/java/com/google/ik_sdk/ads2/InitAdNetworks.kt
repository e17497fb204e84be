/*
 * Reads the stored mediation config list, then starts each ad SDK it names. Entries matching
 * APS_CONFIG register AdRegistration with their appKey. Entries matching BIGO_CONFIG initialize
 * BigoAdSdk with the trimmed appKey. Other names are skipped.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

suspend fun initAdNetworks(context: Context) {
    // Parsing runs on Dispatchers.Default, and the SDK setup resumes in the caller's context
    // afterwards.
    withContext(Dispatchers.Default) {
        loadAwsConfig()
    }
    runCatching {
        IKApplovinHelper.awsConfig?.forEach {
            when (it.name) {
                IKApplovinHelper.APS_CONFIG -> {
                    // A failure here is swallowed for this entry only, so the loop goes on to the
                    // next one.
                    runCatching {
                        it.appKey?.let { key -> AdRegistration.getInstance(key, context) }
                        // Runs even when appKey is null, since only the getInstance call is
                        // guarded.
                        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
                    }
                }

                IKApplovinHelper.BIGO_CONFIG -> {
                    runCatching {
                        val config = AdConfig.Builder().apply {
                            it.appKey?.trim()?.let { id -> setAppId(id) }
                        }.build()
                        BigoAdSdk.initialize(context, config) {

                        }
                    }
                }
            }
        }
    }
}
