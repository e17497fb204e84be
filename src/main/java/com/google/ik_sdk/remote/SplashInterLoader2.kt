/*
 * Loads the splash interstitial. It first asks the controller for interstitial data through
 * getDataWithTimeout, using InterFetchSuspend as the fetch. If data comes back, it starts the
 * first interstitial load with a splash listener that wraps the caller's listener; otherwise it
 * reports NO_DATA_TO_LOAD_AD.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.LoadSplashInterListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

object SplashInterLoader2 {
    suspend fun load(controller: CoreController, listener: IKLoadAdListener?) {
        val cachedAds = controller.getDataWithTimeout(
            3000L,
            500L,
            { InterFetchSuspend(controller).fetch() }
        )

        // Any null result sends the failure straight to the caller's listener. With a null
        // listener, the failure is not reported anywhere.
        if (cachedAds != null) {
            IKInterController.loadFirstAds(
                null,
                LoadSplashInterListener(controller, listener)
            )
        } else listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
