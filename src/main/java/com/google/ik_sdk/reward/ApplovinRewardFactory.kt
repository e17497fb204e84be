/*
 * Supplier that builds a new RewardedMax only after IKApplovinHelper reports initialization.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.RewardedMax

import kotlin.jvm.functions.Function0

object ApplovinRewardFactory : Function0<Any?> {
    /**
     * Before initialization this returns null, so callers must handle a null result.
     */
    override fun invoke(): Any? =
        if (IKApplovinHelper.isInitialized()) RewardedMax() else null
}
