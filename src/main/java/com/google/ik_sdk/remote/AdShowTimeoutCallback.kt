/*
 * Adapts a listener into a callable that reports an ad show timeout.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.SdkAdListener

internal class AdShowTimeoutCallback(
    private val mAdListener: SdkAdListener
) : () -> Unit {
    override fun invoke() {
        mAdListener.onAdsShowTimeout()
    }
}
