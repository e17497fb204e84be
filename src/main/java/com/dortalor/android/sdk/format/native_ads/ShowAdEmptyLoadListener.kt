/*
 * Load listener that ignores both success and failure, for calls that need a listener but no
 * reaction.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

class ShowAdEmptyLoadListener: IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {}

    override fun onAdLoadFail(error: IKAdError) {}

}
