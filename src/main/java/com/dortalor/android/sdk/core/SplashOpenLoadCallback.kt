package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/** The splash (first) ad's load has ended, in either format: mIsFirstAdLoading clears and the app's listener hears the result. */
class SplashOpenLoadCallback(private val controller: CoreController, private val listener: IKLoadAdListener?) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        controller.mIsFirstAdLoading = false
        listener?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        controller.mIsFirstAdLoading = false
        listener?.onAdLoadFail(error)
    }
}

typealias SplashLoadOpenListener = SplashOpenLoadCallback

typealias LoadSplashInterListener = SplashOpenLoadCallback
