/*
 * Picks and shows one FairBid interstitial from the instance's units and reports the outcome to
 * the show listener. The unit list is first sorted with ShowAdUnitComparator and written back to
 * the instance, so later calls see the new order. Each unit is then checked for availability in
 * that order, and the first available one wins.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.showAvailableInterstitial(
    instance: IKFairBidInterstitial,
    listener: IKSdkShowAdListener,
    activity: Activity
) {
    instance.listUnit = instance.listUnit.sortedWith(ShowAdUnitComparator()).toMutableList()
    val unit = instance.listUnit.firstOrNull {
        Interstitial.isAvailable(it.unit)
    }
    if (unit != null) {
        // Reported ready (priority 0, as MAX and FairBid report) before Interstitial.show runs on the main dispatcher.
        listener.onAdReady(0)
        // The show call runs in a child coroutine of the receiver scope, so this function returns
        // before the ad is displayed.
        launch(Dispatchers.Main) {
            Interstitial.show(unit.unit, activity)
        }
    } else {
        // Reached when the list is empty or no unit reports availability.
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
