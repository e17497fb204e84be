/*
 * Seeds the first-ad cache with a built-in default config, then runs the core's startup calls in
 * order. The default JSON is parsed and inserted on the Default dispatcher, and any failure there
 * is ignored. The remaining calls run on the caller's context only after that block returns.
 */
package com.google.ik_sdk.remote

import android.content.Context

import com.google.gson.Gson
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fallback first-ad settings in JSON, with an open format and millisecond timings; the format can
 * be switched at runtime.
 */
private const val FIRST_SDK_AD_DTO =
    "{\"adsFormat\":\"open\",\"adsNetwork\":\"admob\",\"disableAd\":false,\"disableDataLocal\":true,\"backupAdFormat\":\"open\",\"backupAdEnable\":true,\"enableTimeOutWaitLoading\":true,\"enableBid\":false,\"timeOutWaitLoading\":5000,\"timeOut\":12000,\"timeExtend\":12000,\"timeReload\":8000}"

internal class InitCoreTask(
    private val core: CoreController,
    private val context: Context,
    private val enableDebugLog: Boolean
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            runCatching {
                Gson().fromJson(FIRST_SDK_AD_DTO, IKSdkFirstAdDto::class.java)?.apply {
                    // When this country check passes, adsFormat becomes the INTER format value
                    // instead of open.
                    if (IKSdkUtilsCore.checkInterSplashCountryCode(
                            IKBaseApplication.context()))
                        adsFormat = IKAdFormat.INTER.value
                    core.mRepository?.insertCacheSDKFirstAd(this)
                }
            }
        }
        // These calls start only after withContext has returned, so the default entry has already
        // been inserted or has failed silently.
        core.getFirstAdType()
        core.addContainAdActivity()
        IKRemoteDataManager.getDataCache(context)
        core.mEnableRewarded = enableDebugLog

    }
}
