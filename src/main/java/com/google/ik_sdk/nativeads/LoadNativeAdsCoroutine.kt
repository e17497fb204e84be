/*
 * Starts a native ad load on each configured adapter for a placement and reports one combined
 * result. Each AdMob, MAX or Ad Manager entry whose controller is non-null gets a loadAd call.
 * Every other entry counts the latch down at once. Once the latch opens, a true shared flag means
 * onAdLoaded; otherwise the backup load is launched in the receiver scope.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.LoadDisplayAdViewLatchListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.LoadNativeAdsCoroutine(
    placement: String,
    listener: IKSdkLoadAdCoreListener
) {
    // Null or empty data fails with NO_DATA_TO_LOAD_AD, so neither onAdLoaded nor the backup path
    // runs.
    val adDataList = IKNativeController.getAdDataInApp(placement)
    if (adDataList.isNullOrEmpty()) {
        IKLogs.d("IKNativeController_") { PreloadNoDataFailLogCopy() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // Counted down once per adapter; the result is read after all of them have reported.
    val countDownLatch = CountDownLatch(adDataList.size)
    // This flag is shared with every latch listener and stays false unless one of them sets it.
    val loadResult = AtomicBoolean(false)

    adDataList.forEach { adPriority ->
        if (
            adPriority.adNetwork == AdNetwork.AD_MOB.value ||
            adPriority.adNetwork == AdNetwork.AD_MAX.value ||
            adPriority.adNetwork == AdNetwork.AD_MANAGER.value
        ) {
            val ad = when {
                adPriority.adNetwork == AdNetwork.AD_MOB.value -> IKNativeController.admob
                adPriority.adNetwork == AdNetwork.AD_MAX.value -> IKNativeController.adMax
                adPriority.adNetwork == AdNetwork.AD_MANAGER.value -> IKNativeController.adGam
                else -> null
            }
            // A network that matches but has a null controller must still count down, or await
            // would never return.
            if (ad != null) {
                ad.loadAd(
                    this,
                    adPriority,
                    LoadDisplayAdViewLatchListener(loadResult, countDownLatch),
                )
            } else {
                countDownLatch.countDown()
            }
        } else {
            // Example: with entries for AdMob, an unknown network and MAX, the latch starts at 3.
            // This branch takes it to 2, and the two listeners must supply the rest.
            countDownLatch.countDown()
        }
    }
    // await blocks the current thread instead of suspending. Called from LoadNativeAdInBackground,
    // it holds an IO thread until the count reaches zero.
    countDownLatch.await()
    if (loadResult.get())
        listener.onAdLoaded()
    else
        launch {
            loadBackupAdAction(listener)
        }
}
