/*
 * Preloads native ads for a screen and reports the outcome to the listener. It fails at once when
 * ad loading is not allowed, when there is no application context, or when the controller's ad DTO
 * has no adapters. Otherwise, on the IO dispatcher, it starts a preload for each ad unit of the
 * screen and blocks on a latch until every unit has counted down. It then reads a shared success
 * flag and either reports the load or runs FetchFallbackBlock.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.PreloadAdLatchListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun NativeAdLoadCoroutine(screenName: String, listener: IKSdkLoadAdCoreListener) {
    // When canLoadAdAsync is false, the failure is reported with USER_PREMIUM and nothing is
    // loaded.
    if (!IKSdkUtilsCore.canLoadAdAsync()) {
        IKLogs.d("IKNativeController_") { PreloadAdFailLog() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }

    // WeakReference(it).get() returns the context it was just given, so context is null only when
    // the application instance or its context is missing.
    val context = IKBaseApplication.getInstance()?.applicationContext?.let { WeakReference(it).get() }
    if (context == null) {
        IKLogs.d("IKNativeController_") { PreloadAdContextInvalidLog() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }

    IKNativeController.getAdDto()
    // A null mAdDto, null adapters and an empty adapter list all go to the else branch and fail
    // with NO_DATA_TO_LOAD_AD.
    if (!IKNativeController.mAdDto?.adapters.isNullOrEmpty()) {
        withContext(Dispatchers.IO) {
            val adData = IKNativeController.getAdDataInApp(screenName)
            // return@withContext leaves only the IO block, but because nothing follows it in the
            // function, the call ends there.
            if (adData.isNullOrEmpty()) {
                IKLogs.d("IKNativeController_") { PreloadNoDataFailureLog() }
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@withContext
            } else {
                // await returns only after adData.size countdowns. For example, with three units
                // (AdMob, an unsupported network, and MAX while adMax is null), two count down
                // here directly and one count rests with its PreloadAdLatchListener.
                val count = CountDownLatch(adData.size)
                val isLoadSuccess = AtomicBoolean(false)
                adData.forEach { adUnit: IKAdapterDto ->
                    when (adUnit.adNetwork) {
                        AdNetwork.AD_MOB.value, AdNetwork.AD_MAX.value, AdNetwork.AD_MANAGER.value -> {
                            // Only the three listed network values reach this when, so its else
                            // null is not taken here; adMax can still be null.
                            val mAds: IKSdkBaseAd<*>? = when (adUnit.adNetwork) {
                                AdNetwork.AD_MOB.value -> IKNativeController.admob
                                AdNetwork.AD_MAX.value -> IKNativeController.adMax
                                AdNetwork.AD_MANAGER.value -> IKNativeController.adGam
                                else -> null
                            }
                            // Here this is the CoroutineScope of withContext, and the flag and
                            // latch are shared by every unit's listener.
                            mAds?.loadPreloadAd(
                                this, context, adUnit, "",
                                PreloadAdLatchListener(isLoadSuccess, count)
                            ) ?: count.countDown() // no loader (MAX not started): counted, so the wait still ends
                        }

                        else -> {
                            // Unsupported networks count down at once so they do not hold up the
                            // wait.
                            count.countDown()
                        }
                    }
                }
                // Blocks the IO thread with no timeout until every unit has counted down.
                count.await()
                if (isLoadSuccess.get()) {
                    listener.onAdLoaded()
                } else {
                    // The fallback is a child of the withContext scope, so withContext, and so
                    // this function, returns only after FetchFallbackBlock finishes.
                    launch {
                        FetchFallbackBlock(listener)
                    }
                }
            }
        }
    }
    else {
        IKLogs.d("IKNativeController_") { PreloadNoDataLoadFailLog() }
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
