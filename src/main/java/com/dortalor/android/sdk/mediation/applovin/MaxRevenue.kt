package com.dortalor.android.sdk.mediation.applovin

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAdRevenueListener
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper

/** A MAX ad's paid events, sent to Adjust and to the SDK's tracking under the screen that shows it. */
internal fun maxRevenueListener(ad: IKSdkBaseAd<*>, screen: String) = MaxAdRevenueListener {
    val adRevenue = AdjustAdRevenue("applovin_max_sdk")
    adRevenue.setRevenue(it.revenue, "USD")
    adRevenue.setAdRevenueNetwork(it.networkName)
    adRevenue.setAdRevenueUnit(it.adUnitId)
    adRevenue.setAdRevenuePlacement(it.placement)
    Adjust.trackAdRevenue(adRevenue)
    IKSdkTrackingHelper.customPaidAd(
        ad.adNetworkName,
        revenue = it.revenue,
        currency = "USD",
        adUnitId = it.adUnitId,
        networkName = it.networkName ?: "unknown",
        adType = ad.adFormatName,
        placement = screen
    )
}
