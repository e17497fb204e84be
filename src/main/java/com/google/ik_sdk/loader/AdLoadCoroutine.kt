/*
 * Runs the checks that must pass before an ad load, then hands the load to AdLoadWorker on the IO
 * dispatcher. Each failed check reports one error code to the listener, logs a message and
 * returns, so at most one failure is reported per run and later checks are skipped.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLoadCoroutine(
    private val listener: IKSdkLoadAdCoreListener,
    private val controller: IKSdkBaseAdController,
    private val placement: String
) {

    suspend fun run(scope: CoroutineScope) {
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogSdk("loadAd", UserPremiumFailMessage())
            return
        }
        if (IKBaseApplication.instance?.applicationContext == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            controller.showLogSdk("loadAd", ContextInvalidFailMessage())
            return
        }
        // getAdDto is called before mAdDto is read, because the adapter check below depends on
        // what it leaves in that field.
        controller.getAdDto()
        if (controller.mAdDto?.adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            controller.showLogSdk("loadAd", NoScreenIdFailMessage())
            return
        }
        // The caller's scope is passed through to the worker, which gives it to the controller's
        // load methods.
        withContext(Dispatchers.IO) {
            AdLoadWorker(controller, placement, listener, scope).run()
        }
    }
}
