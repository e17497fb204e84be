/*
 * Reads booleans from the channel until it is closed, showing the claim-confirm ad on the stored
 * activity for each true value and skipping each false one.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.channels.Channel

internal class ClaimConfirmAdCollector(
    private val channel: Channel<Boolean>,
    private val activity: Activity,
) {
    suspend fun run() {
        for (it in channel) {
            if (it) {
                IKSdkController.showClaimConfirmAd(activity, null)
            }
        }
    }
}
