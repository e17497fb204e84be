/*
 * Starts one preload for an adapter in one of three ways. When preload is enabled, the whole
 * adapter goes to loadAd. Otherwise the highest-priority unit is chosen off the main thread and
 * loaded on its own. With no units at all, the listener in ref gets NO_SCREEN_ID_AD and is
 * cleared.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.PreloadAdCallback
import com.dortalor.android.sdk.format.base.PreloadSingleAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadAdLoader(
    private val dto: IKAdapterDto,
    private val ad: IKSdkBaseAd<*>,
    private val scope: CoroutineScope,
    private val ref: Ref.ObjectRef<IKSdkLoadAdCoreListener?>,
    private val context: Context
) {
    suspend fun loadPreload() {
        if (dto.enablePreload == true) {
            ad.loadAd(scope, dto, PreloadAdCallback(ref))
        } else if ((dto.adData?.isNotEmpty() == true)) {
            ad.showLogD("loadWFAd s=${dto.adData?.size}")
            // Selection runs on Dispatchers.Default, and loadSingleAd is then called back on the
            // caller's context.
            val adData = withContext(Dispatchers.Default) {
                HighestPriorityAdFinder(dto).find()
            }
            adData?.let {
                // showPriority defaults to 0, and the tag reads "load_unknown" when adNetwork is
                // null.
                ad.loadSingleAd(scope, context, it, dto.showPriority ?: 0, "load_${dto.adNetwork ?: "unknown"}", PreloadSingleAdCallback(ref))
            }
        } else {
            ref.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            ref.element = null
        }
    }
}
