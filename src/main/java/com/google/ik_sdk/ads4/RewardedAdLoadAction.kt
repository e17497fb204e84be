/*
 * Starts a rewarded ad load through the Google Mobile Ads RewardedAd.load call. The result arrives
 * later on the given RewardLoadCallback, not as a return value from execute.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.mediation.gam.RewardLoadCallback

internal class RewardedAdLoadAction(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdManagerAdRequest,
    private val loadCallback: RewardLoadCallback
) {
    fun execute() {
        RewardedAd.load(context, adUnitId, adRequest, loadCallback)
    }
}
