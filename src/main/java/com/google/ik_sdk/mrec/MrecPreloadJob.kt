/*
 * Preloads MREC ads for one screen by fanning out to each in-app adapter entry and waiting for all
 * of them. A missing or disabled screen config fails at once. Results are gathered through a latch
 * and a shared flag, and then exactly one outcome goes to the listener.
 */
package com.google.ik_sdk.mrec

import android.content.Context
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.dortalor.android.sdk.format.banner.PreloadAdCallback as MrecPreloadAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MrecPreloadJob(
    private val context: Context,
    private val listener: IKSdkLoadAdCoreListener,
    private val screenName: String
) {

    suspend fun run(scope: CoroutineScope) {
        // Takes the first widget config whose screenName matches. A null repository or null data
        // also yields null.
        val config = IKDataRepository.getInstance()?.getConfigWidget()?.data?.find {
            it.screenName == screenName
        }

        when {
            config == null -> {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            }

            // enable is nullable, so null counts as disabled just as false does.
            config.enable != true -> {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            }

            else -> {
                val list = IKMRECController.getAdDataInApp(screenName) ?: listOf()
                if (list.isEmpty()) {
                    listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                } else {
                    // There is one count per entry, so every branch below must count down once for
                    // await to return.
                    val countDownLatch = CountDownLatch(list.size)
                    // Set through the callbacks and read only after the latch opens.
                    val isSuccess = AtomicBoolean(false)

                    list.forEach {
                        when (it.adNetwork) {
                            AdNetwork.AD_MAX.value -> {
                                val adMax = IKMRECController.adMax
                                // A null adMax, or a null result from loadPreloadAd, counts down
                                // here instead of through the callback.
                                adMax?.loadPreloadAd(
                                    scope, context, it, "",
                                    MrecPreloadAdCallback(isSuccess, countDownLatch)
                                ) ?: countDownLatch.countDown()
                            }

                            else -> {
                                // Networks other than AD_MAX are not loaded but still release
                                // their count. For example, with two entries and one of them
                                // non-AD_MAX, the latch drops from 2 to 1 here.
                                countDownLatch.countDown()
                            }
                        }
                    }

                    // Blocks until every adapter has reported its preload result
                    countDownLatch.await()

                    if (isSuccess.get()) {
                        listener.onAdLoaded()
                    } else {
                        // Without success, PreloadAdCoroutine is launched in the caller's scope
                        // with the listener instead of calling onAdLoaded.
                        scope.launch(block = PreloadAdCoroutine(listener))
                    }
                }
            }
        }
    }
}
