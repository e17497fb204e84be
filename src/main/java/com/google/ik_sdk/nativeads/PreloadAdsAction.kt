/*
 * Preloads ads for one placement from the in-app configs and reports one outcome to the listener.
 * Each config on a supported network gets a load call with PreloadAdLatchListener, which holds the
 * shared latch and success flag. The function then waits on the latch and reads the flag. If the
 * flag is set, the listener gets onAdLoaded; otherwise a coroutine in this scope falls back to
 * preloadFullScreenBackupAdAction.
 */
package com.google.ik_sdk.nativeads

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.format.native_ads.PreloadAdLatchListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.preloadAdsAction(
    context: Context,
    listener: IKSdkLoadAdCoreListener,
    adPlacement: String,
) {
    val adConfigAndIds = IKNativeFullScreenController.getAdDataInApp(adPlacement)
    // Null and empty config lists both end here with NO_DATA_TO_LOAD_AD, before any latch is
    // created.
    if (adConfigAndIds.isNullOrEmpty()) {
        IKLogs.d("IKNativeController_", message = PreloadNoDataFailureLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // The latch starts with one count per config. For example, three configs where one uses an
    // unsupported network start at 3, and the unsupported one drops the count to 2 at once.
    val latch = CountDownLatch(adConfigAndIds.size)
    val isSuccess = AtomicBoolean(false)

    adConfigAndIds.forEach { adConfigAndId ->
        when (adConfigAndId.adNetwork) {
            AdNetwork.AD_MOB.value,
            AdNetwork.AD_MAX.value,
            AdNetwork.AD_MANAGER.value -> {
                val network: IKSdkBaseAd<*>? = when (adConfigAndId.adNetwork) {
                    AdNetwork.AD_MOB.value -> IKNativeFullScreenController.admob
                    AdNetwork.AD_MAX.value -> IKNativeFullScreenController.adMax
                    AdNetwork.AD_MANAGER.value -> IKNativeFullScreenController.adGam
                    else -> null
                }
                network?.loadPreloadAd(
                    this,
                    context,
                    adConfigAndId,
                    "",
                    PreloadAdLatchListener(isSuccess, latch),
                )
            }

            else -> {
                // Unsupported networks count down here, so await never waits on a load that was
                // never started.
                latch.countDown()
            }
        }
    }

    latch.await()

    // The flag is read only after the latch opens. A false value sends the listener down the
    // backup path instead of onAdLoadFail.
    if (isSuccess.get()) {
        listener.onAdLoaded()
    } else {
        launch {
            preloadFullScreenBackupAdAction(listener)
        }
    }
}
