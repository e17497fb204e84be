/*
 * Waits for the ad data list within a time limit, with a lambda that loads local data. It then
 * marks the first ad as loading and passes the list to the open-ad controller. The listener it
 * passes wraps the core and the caller's optional callback.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.SplashLoadOpenListener
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener

internal class LoadFirstAdsTask(
    private val core: CoreController,
    private val callback: IKLoadAdListener?
) {
    suspend operator fun invoke() {
        core.getDataWithTimeoutList(3000L, 500L)
        {
            core.loadLocalData()
        }.apply {
            // The flag is set before loadFirstAds is called, so it is already true while that load
            // runs.
            core.mIsFirstAdLoading = true
            IKAppOpenController.loadFirstAds(
                this,
                SplashLoadOpenListener(core, callback)
            )
        }
    }
}
