package com.dortalor.android.sdk.mediation.admob

import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/**
 * A Google Mobile Ads ad's (AdMob's or Ad Manager's) paid events, tracked under screen; its unit and the
 * mediation adapter that served it are read when an event comes ("unknown" when not known).
 */
fun IKSdkBaseAd<*>.gmaPaidEventListener(screen: String, adUnitId: () -> String?, responseInfo: () -> ResponseInfo?) =
    OnPaidEventListener { value ->
        IKSdkTrackingHelper.customPaidAd(
            adPlatform = adNetworkName,
            revenue = value.valueMicros / 1_000_000.0,
            currency = value.currencyCode,
            adUnitId = adUnitId() ?: "unknown",
            networkName = responseInfo()?.mediationAdapterClassName ?: "unknown",
            adType = adFormatName,
            placement = screen
        )
    }
