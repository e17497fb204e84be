/*
 * No-op load listener: both the loaded and the load-failed callbacks return without doing
 * anything.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

class ShowAdLoadAndShowedEmptyListener: IKSdkLoadAdCoreListener {

    override fun onAdLoaded() {

    }

    override fun onAdLoadFail(error: IKAdError) {
    }

}
