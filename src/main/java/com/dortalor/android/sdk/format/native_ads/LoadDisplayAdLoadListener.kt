/*
 * Signals a coroutine waiting on an ad load through a Boolean deferred, true on load and false on
 * failure. On failure it also tells the display callback.
 */
package com.dortalor.android.sdk.format.native_ads

import com.google.ik_sdk.nativeads.LoadDisplayAdLoadedLog
import com.google.ik_sdk.nativeads.LoadFailMessageLambda
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.pub.IKLoadDisplayAdViewListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import kotlinx.coroutines.CompletableDeferred

class LoadDisplayAdLoadListener(
    private val waitAdLoad: CompletableDeferred<Boolean>,
    private val callback: IKLoadDisplayAdViewListener
) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        // Success is not passed to the callback here.
        waitAdLoad.complete(true)
        IKLogs.d("IKNativeController_", message = LoadDisplayAdLoadedLog)
    }

    override fun onAdLoadFail(error: IKAdError) {
        waitAdLoad.complete(false)
        // The callback gets a new NO_AD_FROM_SERVER error rather than the original one, which is
        // only logged.
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        IKLogs.d("IKNativeController_", message = LoadFailMessageLambda(error))
    }

}
