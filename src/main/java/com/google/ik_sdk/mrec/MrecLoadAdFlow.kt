/*
 * Checks the preconditions for loading an MREC ad for one screen, then hands off to MrecPreloadJob
 * on the IO dispatcher. Each early exit reports one onAdLoadFail to the listener and returns.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MrecLoadAdFlow(
    private val screenName: String,
    private val listener: IKSdkLoadAdCoreListener
) {

    suspend fun run() {
        // A false canLoadAdAsync ends the flow with USER_PREMIUM.
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // A null application instance or context ends the flow with CONTEXT_NOT_VALID.
        val context =
            WeakReference(IKBaseApplication.getInstance()?.applicationContext).get() ?: run {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return
            }
        // Called before mAdDto is read. A null mAdDto or adapter list is treated as empty, which
        // gives NO_SCREEN_ID_AD.
        IKMRECController.getAdDto()
        val list = IKMRECController.mAdDto?.adapters ?: listOf()
        if (list.isEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        } else {
            withContext(Dispatchers.IO) {
                MrecPreloadJob(context, listener, screenName).run(this)
            }
        }
    }
}
