package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

/** The first ad's backup load (BackupFirstAdLoader) has ended, whatever its result: mIsFirstBackupAdLoading clears. */
class LoadBackupCallback(private val controller: CoreController) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        controller.mIsFirstBackupAdLoading = false
    }

    override fun onAdLoadFail(error: IKAdError) {
        controller.mIsFirstBackupAdLoading = false
    }
}
