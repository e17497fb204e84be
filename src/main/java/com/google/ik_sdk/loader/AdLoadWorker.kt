/*
 * Fetches the ad data for one screen id and starts mediation for each entry. It then loads either
 * sequentially or in parallel, depending on the load mode in the controller's mAdDto. A null or
 * empty list ends the run with a NO_SCREEN_ID_AD failure.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto_secur.IKAdLoadMode
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkSerUtils
import kotlinx.coroutines.CoroutineScope

class AdLoadWorker(
    private val controller: IKSdkBaseAdController,
    private val screenId: String,
    private val listener: IKSdkLoadAdCoreListener,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        val adDtoList = controller.getAdDataInApp(screenId)
        if (adDtoList.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            controller.showLogSdk("loadAd", FailNoScreenIdLog())
            return
        }
        controller.showLogSdk("loadAd", InitMediationLog())
        adDtoList.forEach(IKSdkSerUtils::initMediation)
        val head = controller.mAdDto
        // A null mAdDto, or any mode other than SEQUENTIALLY, takes the parallel branch, where a
        // missing maxQueue becomes 0.
        if (head?.loadMode == IKAdLoadMode.SEQUENTIALLY.value) {
            controller.startLoadAdsSequentially(scope, adDtoList, listener)
        } else {
            controller.loadAdParallel(scope, controller.mAdDto?.maxQueue ?: 0, adDtoList, listener)
        }
    }
}
