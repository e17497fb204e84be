/*
 * Starts FairBid with the app key of the config entry named DTE_CONFIG, first loading the config
 * from storage if it is not yet in memory.
 */
package com.google.ik_sdk.ads2

import android.app.Activity
import com.fyber.FairBid
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FairBidInitializer(private val activity: Activity) {

    suspend fun init() {
        if (IKApplovinHelper.awsConfig == null) {
            withContext(Dispatchers.Default) {
                // The load result is ignored; on failure awsConfig stays null and the block below
                // returns early.
                AwsConfigLoader().load()
            }
        }
        kotlin.runCatching {
            val config = IKApplovinHelper.awsConfig?.firstOrNull {
                it.name == IKApplovinHelper.DTE_CONFIG
            } ?: return@runCatching
            val appId = config.appKey
            if (appId.isNullOrBlank()) return@runCatching
            // The flag is set before start, so it stays true even if start throws and runCatching
            // swallows the error.
            IKApplovinHelper.isFairBidInit = true
            FairBid.start(config.appKey, activity)
        }
    }
}
