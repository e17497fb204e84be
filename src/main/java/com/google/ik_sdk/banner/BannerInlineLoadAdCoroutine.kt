/*
 * Checks whether an inline banner may be loaded and, if so, hands the work to
 * InlineBannerPreloader on the IO dispatcher. The checks run in order: whether ads may load, then
 * whether an application context exists, then whether adapter data exists. The first failed check
 * logs, reports one IKAdError to the listener and returns, so later checks and the preloader never
 * run.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerInlineLoadAdCoroutine(
    private val adUnitId: String,
    private val listener: IKSdkLoadAdCoreListener
) {
    suspend fun loadAndShowAd() {
        // When loading is not allowed, USER_PREMIUM is reported before any context or config
        // lookup.
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            IKLogs.d("BannerInlineController_", PreloadUserPremiumLog)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }

        val context = WeakReference(IKBaseApplication.getInstance()?.applicationContext).get()
        if (context == null) {
            IKLogs.d("BannerInlineController_", PreloadContextInvalidLog)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }

        // mAdDto is read right after getAdDto is called; a null DTO, null adapters and an empty
        // adapter list all end in NO_DATA_TO_LOAD_AD.
        IKBannerInlineController.getAdDto()
        val adDto = IKBannerInlineController.mAdDto
        val adapters = adDto?.adapters
        if (adapters.isNullOrEmpty()) {
            IKLogs.d("BannerInlineController_", NoDataLogMessage)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        // The preloader receives this coroutine's scope, so its work runs on IO, and loadAndShowAd
        // suspends until the withContext block and its children finish.
        withContext(Dispatchers.IO) {
            InlineBannerPreloader(context, listener, adUnitId).invoke(this)
        }
    }
}
