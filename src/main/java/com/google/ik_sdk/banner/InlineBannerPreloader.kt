/*
 * Preloads inline banner ads for one config ID by sending a load request for every ad configured
 * for it, then waiting for all of them to finish. The widget config from IKDataRepository controls
 * whether any work happens: a missing or disabled widget, or missing ad data, is reported to the
 * listener as a load failure. Each supported network's controller receives a PreloadAdCallback
 * built from the same latch and the same AtomicBoolean, so the results of all the loads meet in
 * one place. After the latch opens, the flag decides whether to report success or to launch the
 * backup-ad path.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.format.banner.PreloadAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles banner inline preload orchestration */
internal class InlineBannerPreloader(
    private val context: Context,
    private val listener: IKSdkLoadAdCoreListener,
    private val configId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val widget = IKDataRepository.getInstance()?.getConfigWidget(configId)
        when {
            widget == null -> {
                IKLogs.d("BannerInlineController_", message = NoScreenIdLogMessage)
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            }
            // enable is nullable, and null is treated as disabled just like false.
            widget.enable != true -> {
                IKLogs.d("BannerInlineController_", message = PreloadDisabledLog.instance)
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            }
            else -> {
                // Check if there are ads corresponding to screen ID
                val listAds = IKBannerInlineController.getAdDataInApp(configId)

                // A null or empty list ends the preload here with NO_DATA_TO_LOAD_AD, before any
                // latch is created.
                if (listAds.isNullOrEmpty()) {
                    IKLogs.d("BannerInlineController_", message = PreloadNoDataLog.instance)
                    listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                    return
                }

                val loadCount = listAds.size
                // The latch count equals the ad count. It is handed to each PreloadAdCallback, and
                // entries for unsupported networks count it down directly.
                val loadAdLatch = CountDownLatch(loadCount)
                // This flag is shared by all callbacks and is read only once, after the latch
                // opens.
                val hasHigherPriorityAdLoaded = AtomicBoolean(false)

                listAds.forEach {
                    when (it.adNetwork) {
                        AdNetwork.AD_MANAGER.value,
                        AdNetwork.AD_MOB.value,
                        AdNetwork.AD_MAX.value,
                        AdNetwork.AD_FAIR_BID.value -> {
                            // Selects the controller for this entry's network. A null result skips
                            // the load call through the safe call.
                            when (it.adNetwork) {
                                AdNetwork.AD_MOB.value -> {
                                    IKBannerInlineController.admob
                                }
                                AdNetwork.AD_MANAGER.value -> {
                                    IKBannerInlineController.adGam
                                }
                                AdNetwork.AD_MAX.value -> {
                                    IKBannerInlineController.adMax
                                }
                                AdNetwork.AD_FAIR_BID.value -> {
                                    IKBannerInlineController.adFairBid
                                }
                                else -> {
                                    null
                                }
                            }?.loadPreloadAd(
                                scope = scope,
                                context = context,
                                data = it,
                                nativeTemplate = "",
                                loadAdCallback = PreloadAdCallback(
                                    hasHigherPriorityAdLoaded = hasHigherPriorityAdLoaded,
                                    loadAdLatch = loadAdLatch
                                )
                            )
                        }
                        else -> {
                            // Entries for networks outside the four supported values still count
                            // down, so they do not hold up the wait below.
                            loadAdLatch.countDown()
                        }
                    }
                }

                // Chờ cho đến khi tất cả quảng cáo đã được tải xong
                loadAdLatch.await()
                // With three ads, for example, this check runs only after all three counts are
                // done. If no callback set the flag, the backup path runs instead of reporting
                // success.
                if (hasHigherPriorityAdLoaded.get()) {
                    listener.onAdLoaded()
                } else {
                    // The backup load is launched in the caller's scope and not awaited, so invoke
                    // may return before it finishes.
                    scope.launch { loadBackupAdCoroutine(listener) }
                }
            }
        }
    }
}
