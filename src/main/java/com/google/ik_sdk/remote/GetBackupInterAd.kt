/*
 * Resolves the interstitial backup ad config. The first call loads an embedded encoded payload
 * into IKDataCoreManager.backupInter, and later calls reuse that cached value.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

suspend fun GetBackupInterAd(): IKAdapterDto? {
    try {
        // A parse failure leaves backupInter null and is swallowed, so the lookup below still runs
        // and may return null.
        if (IKDataCoreManager.backupInter == null) {
            IKDataCoreManager.backupInter = SDKDataHolder.getObjectSdk(
                "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXIgMywq/l541R5qArFVV4EAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=",
                IKAdapterDto::class.java
            )
        }
    } catch (_: Throwable) {
    }
    return IKDataCoreManager.run {
        // The remote backup wins only when its single adUnitId has text. For example, an adUnitId
        // of " " is blank, so backupInter is returned.
        if (!ikSdkBackupAdDto?.inter?.single?.adUnitId.isNullOrBlank()) ikSdkBackupAdDto?.inter ?: backupInter
        else backupInter
    }
}
