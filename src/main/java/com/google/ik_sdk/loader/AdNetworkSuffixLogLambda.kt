/*
 * Log text of the network name, a space, then the suffix, read at each invoke.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal class AdNetworkSuffixLogLambda(
    private val ad: IKSdkBaseAd<*>,
    private val suffix: String,
) : () -> String {
    override fun invoke(): String = "${ad.adNetworkName} $suffix"
}
