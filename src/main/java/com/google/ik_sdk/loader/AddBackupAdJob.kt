/*
 * Suspending job that hands one already-loaded ad to the given ad's addItemAdBackup when run.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class AddBackupAdJob(
    private val ad: IKSdkBaseAd<*>,
    private val loadedAd: IKSdkBaseLoadedAd<*>,
) {
    suspend fun run() {
        ad.addItemAdBackup(loadedAd)
    }
}
