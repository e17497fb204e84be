/*
 * Loads the first splash interstitial ad from data fetched with a timeout, reporting through
 * SplashInterCallback.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

class SplashInterLoader(
    private val controller: CoreController,
    private val listener: IKLoadAdListener?
) {
    suspend fun load() {
        val data = controller.getDataWithTimeoutList(3000L, 500L, { controller.loadLocalData() })
        // Set before loadFirstAds is called, so the flag is already true when the load starts.
        controller.mIsFirstAdLoading = true
        IKInterController.loadFirstAds(data, SplashInterCallback(controller, listener))
    }
}
