/*
 * Picks the highest-ranked loaded native ad across the ad networks and returns it as a display
 * widget, or null when none is loaded. The chosen ad is first removed from its network's store and
 * then wrapped with its priority data.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import kotlin.comparisons.compareBy

internal suspend fun BestAdDisplayCoroutine(): IkmDisplayWidgetAdView? {
    // compareBy ranks by showPriorityGetter first and uses adPriorityGetter only to break ties;
    // maxWithOrNull gives null for an empty list, which ends the call with null.
    val adHighFloor = IKNativeController.addAndGetAdObject(false).maxWithOrNull(compareBy(showPriorityGetter, adPriorityGetter))
        ?: return null
    // The chosen object is removed from the store matching its adNetwork value; adMax is nullable,
    // so no removal happens while it is null.
    when (adHighFloor.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            IKNativeController.admob.removeAdAny(adHighFloor)
        }

        AdNetwork.AD_MANAGER.value -> {
            IKNativeController.adGam.removeAdAny(adHighFloor)
        }

        AdNetwork.AD_MAX.value -> {
            IKNativeController.adMax?.removeAdAny(adHighFloor)
        }
    }
    // The priority DTO copies the ad's network, adPriority and showPriority, and the widget is
    // labelled "native".
    return IkmDisplayWidgetAdView(
        adHighFloor,
        SDKAdPriorityDto(
            adHighFloor.adNetwork,
            adHighFloor.adPriority,
            adHighFloor.showPriority
        ),
        "native"
    )
}
