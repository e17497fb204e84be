package com.dortalor.android.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * The splash ad's outcome for the app: once shown, the show time-out stops and the shown action
 * runs (it tells the app and ends the wait); a failure reaches the app once, and ends the wait.
 */
class SplashCustomCallback(
    private val listenerRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val loadAdsInterAds: Ref.ObjectRef<((Int, String) -> Unit)?>,
    private val showADApplovin: Ref.ObjectRef<Job?>,
    private val resultRef: Ref.ObjectRef<Job?>,
    private val listener: IKShowAdListener,
) : IKSdkShowFirstAdListener {
    override fun onAdsShowed(priority: Int, adFormat: String) {
        showADApplovin.element?.cancel()
        loadAdsInterAds.element?.invoke(priority, adFormat)
    }

    override fun onAdsDismiss() {
        listener.onAdsDismiss()
    }

    override fun onAdsShowFail(error: IKAdError) {
        showADApplovin.element?.cancel()
        listenerRef.element?.invoke(error)
        listenerRef.element = null
        resultRef.element?.cancel()
    }
}
