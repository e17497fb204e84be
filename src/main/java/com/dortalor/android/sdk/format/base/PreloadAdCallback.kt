package com.dortalor.android.sdk.format.base

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlin.jvm.internal.Ref

/** A preload's result (PreloadAdLoader), handed once to the listener held in ref, which is then cleared. */
class PreloadAdCallback(private val ref: Ref.ObjectRef<IKSdkLoadAdCoreListener?>) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        ref.element?.onAdLoaded()
        ref.element = null
    }

    override fun onAdLoadFail(error: IKAdError) {
        ref.element?.onAdLoadFail(error)
        ref.element = null
    }
}

/** The same for a preload of the adapter's one unit (loadSingleAd). */
typealias PreloadSingleAdCallback = PreloadAdCallback
