package com.dortalor.android.sdk.format.base

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.google.ik_sdk.loader.LoadTimeoutTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Ends one unit's load: the first of loaded, failed or timed out reaches the callback, the rest
 * are dropped.
 */
class IKSdkHandleTimeoutAd<T>(
    val adNetworkName: String,
    val idAds: IKAdUnitDto,
    private val callback: IKSdkAdCallback<T>,
) {
    private var done = false
    private var timeoutJob: Job? = null

    fun onLoaded(sdkAd: IKSdkBaseAd<T>, coroutineScope: CoroutineScope, loadedAd: IKSdkBaseLoadedAd<T>?, scriptName: String) {
        if (finish()) return
        sdkAd.showLogD("[$scriptName] loaded ${idAds.adUnitId}")
        callback.onAdLoaded(adNetworkName, loadedAd)
    }

    fun onLoadFail(sdkAd: IKSdkBaseAd<T>, error: IKAdError, scriptName: String) {
        if (finish()) return
        sdkAd.showLogD("[$scriptName] load failed ${idAds.adUnitId}: $error")
        callback.onAdFailedToLoad(adNetworkName, error)
    }

    fun startHandle(sdkAd: IKSdkBaseAd<T>, scriptName: String) {
        if (done) return
        timeoutJob = CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            LoadTimeoutTask(this@IKSdkHandleTimeoutAd, sdkAd, scriptName).run(this)
        }
    }

    private fun finish(): Boolean {
        if (done || isAdTimeOut) return true
        done = true
        timeoutJob?.cancel()
        return false
    }

    companion object {
        const val TIMEOUT_LOAD = 30_000L
    }

    val loadTimeOut: Long get() = TIMEOUT_LOAD
    val isAdLoadDone: Boolean get() = done
    val startLoadTime = System.currentTimeMillis()

    /** Set when the timeout has failed the load; the network's later result is then dropped. */
    var isAdTimeOut = false

    /** The callback that the timeout fails, cleared once it has. */
    var listenerTimeout: IKSdkAdCallback<T>? = callback
}
