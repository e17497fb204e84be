/*
 * Log text joining the ad's network name and the given action with a space.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal class AdNetworkNameLogLambda(
    private val ad: IKSdkBaseAd<*>,
    private val action: String,
) : () -> String {
    override fun invoke(): String = "${ad.adNetworkName} $action"
}
