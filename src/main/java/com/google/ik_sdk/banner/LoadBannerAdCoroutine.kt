/*
 * Preloads banner ads for one screen and reports the outcome to one load listener. It stops early
 * with an error to the listener and a debug log when ad loading is not allowed, no application
 * context exists, the banner config has no adapters, or the screen has no ad data. Otherwise, on
 * the IO dispatcher, it starts a preload for each supported network adapter and waits on a latch
 * sized to the adapter count. It then reports success if a shared flag was set, or else launches a
 * backup load.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.banner.IKBannerController
import com.dortalor.android.sdk.format.banner.PreloadAdCallback as PreloadAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadBannerAdCoroutine(
    private val screenId: String,
    private val loadListener: IKSdkLoadAdCoreListener
) {

    /**
     * Suspends until the IO block below finishes, including the backup launch, because withContext
     * waits for the child coroutines it starts.
     */
    suspend fun loadBannerAd() {
        // When loading is not allowed, the listener gets USER_PREMIUM and nothing else runs.
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            loadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            IKLogs.d("BannerController") { PreloadPremiumFailLog() }
        } else {
            // A missing application instance and a missing context both give null here, which ends
            // in CONTEXT_NOT_VALID.
            val weakReference: WeakReference<Context> =
                WeakReference(IKBaseApplication.getInstance()?.applicationContext)
            val context: Context? = weakReference.get()

            if (context == null) {
                loadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                IKLogs.d("BannerController") { PreloadFailMessage() }
            } else {
                // Called before the check below, so the check reads IKBannerController.mAdDto
                // after this call; a null mAdDto and an empty adapter list both end in
                // NO_SCREEN_ID_AD.
                IKBannerController.getAdDto()
                if (IKBannerController.mAdDto?.adapters.isNullOrEmpty()) {
                    loadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                    IKLogs.d("BannerController") { PreloadNoScreenIdMessage() }
                } else {
                    // The screen lookup and the blocking latch wait run on the IO dispatcher, so
                    // the caller's thread is not held while the preloads finish.
                    withContext(Dispatchers.IO) {
                        val dataResponseAds = IKBannerController.getAdDataInApp(screenId)
                        if (dataResponseAds.isNullOrEmpty()) {
                            loadListener.onAdLoadFail(
                                IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
                            )
                            IKLogs.d("BannerController") { PreloadNoScreenIdRetryMessage() }
                        } else {
                            // The latch holds one count per adapter: with three adapters, one of
                            // them on an unsupported network, that one counts down at once and the
                            // other two are left to their PreloadAdListener.
                            val countDownLatch =
                                CountDownLatch(dataResponseAds.size)
                            // Every PreloadAdListener shares this flag, and it is read only after
                            // the latch opens; true there means onAdLoaded, and false means the
                            // backup path.
                            val checkAdsListener = AtomicBoolean(false)
                            val mContext: Context = context
                            dataResponseAds.forEach { adapter ->
                                if (adapter.adNetwork == AdNetwork.AD_MOB.value || adapter.adNetwork == AdNetwork.AD_MAX.value || adapter.adNetwork == AdNetwork.AD_FAIR_BID.value || adapter.adNetwork == AdNetwork.AD_IK.value || adapter.adNetwork == AdNetwork.AD_MANAGER.value) {
                                    val adMobAdController =
                                        if (adapter.adNetwork == AdNetwork.AD_MOB.value) {
                                            IKBannerController.admob
                                        } else if (adapter.adNetwork == AdNetwork.AD_MAX.value) {
                                            IKBannerController.adMax
                                        } else if (adapter.adNetwork == AdNetwork.AD_FAIR_BID.value) {
                                            IKBannerController.adFairBid
                                        } else if (adapter.adNetwork == AdNetwork.AD_MANAGER.value) {
                                            IKBannerController.adGam
                                        } else if (adapter.adNetwork == AdNetwork.AD_IK.value) {
                                            IKBannerController.adIK
                                        } else {
                                            null
                                        }
                                    IKLogs.d("BannerController") { logPreloadLoad() }
                                    adMobAdController?.loadPreloadAd(
                                        this, mContext,
                                        adapter, "", PreloadAdListener(checkAdsListener, countDownLatch)
                                    )
                                } else {
                                    countDownLatch.countDown()
                                }
                            }
                            // Blocks until every adapter has reported its preload result
                            countDownLatch.await()
                            if (checkAdsListener.get()) {
                                loadListener.onAdLoaded()
                            } else {
                                // Launched in the IO block's scope after the latch opens, with
                                // loadListener wrapped in PreloadBackupListener.
                                launch {
                                    IKLogs.d("BannerController") { PreloadBackupLog() }
                                    IKBannerController.loadBackupAd(
                                        IKBannerController.mUiScope,
                                        PreloadBackupListener(loadListener)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
