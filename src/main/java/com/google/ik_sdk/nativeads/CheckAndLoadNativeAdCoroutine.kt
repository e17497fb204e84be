/*
 * Runs the preload checks for a full-screen native ad, then hands the work to preloadAdsAction on
 * the IO dispatcher. The checks go in order: premium status, then the application context, then
 * the adapter config. Each failed check logs, reports one error to the listener and returns. So a
 * call either reports one onAdLoadFail or reaches the preload, never both.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CheckAndLoadNativeAdCoroutine(
    adPlacement: String,
    listener: IKSdkLoadAdCoreListener
) {
    // A false canLoadAdAsync is reported as USER_PREMIUM before any context or config is read.
    if (!IKSdkUtilsCore.canLoadAdAsync()) {
        IKLogs.d("IKNativeController_") { PreloadAdLoadFailLog() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    // A null application instance or a null context both end here with CONTEXT_NOT_VALID.
    val contextRef = WeakReference(IKBaseApplication.getInstance()?.applicationContext)
    val context = contextRef.get()
    if (context == null) {
        IKLogs.d("IKNativeController_") { PreloadAdContextInvalidLog() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    val adDto = IKNativeFullScreenController.getAdDto()
    // A null dto, a null adapter list and an empty list all count as no data.
    if (adDto?.adapters.isNullOrEmpty()) {
        IKLogs.d("IKNativeController_") { PreloadNoDataLoadFailLog() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // The caller resumes only after the preloadAdsAction call returns on the IO dispatcher.
    withContext(Dispatchers.IO) {
        preloadAdsAction(context, listener, adPlacement)
    }
}
