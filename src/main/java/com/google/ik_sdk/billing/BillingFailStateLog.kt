/*
 * Lazy billing-failure log line; the boolean refs are read at invoke time, so later writes show,
 * and the list only as non-empty.
 */
package com.google.ik_sdk.billing

import kotlin.jvm.internal.Ref

class BillingFailStateLog(
    private val isSubscribedAds: Ref.BooleanRef,
    private val isPurchasedAds: Ref.BooleanRef,
    private val resultList: List<*>
) : Function0<String> {

    override fun invoke(): String {
        return " onBillingFail_ isSubscribedAds=${isSubscribedAds.element}, " +
                "isPurScribedAds=${isPurchasedAds.element}, resultList=${resultList.isNotEmpty()}"
    }
}
