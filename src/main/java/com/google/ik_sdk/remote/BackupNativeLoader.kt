/*
 * Picks the native ad adapter config to use as a backup. On the first call it fills
 * IKDataCoreManager.backupNative from an embedded encoded string, and later calls reuse the cached
 * value. A failed parse is swallowed and leaves the value null, so the next call tries again.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

object BackupNativeLoader {

    fun load(): IKAdapterDto? {
        if (IKDataCoreManager.backupNative == null) {
            runCatching {
                SDKDataHolder.getObjectSdk(
                    "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUUTOeRYFkbxYQlyF72pci++Ax1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego=",
                    IKAdapterDto::class.java
                )
            }.onSuccess {
                IKDataCoreManager.backupNative = it
            }
        }

        // The remote nativeFull is used only when its single ad unit id is non-blank; for example,
        // a blank adUnitId returns the embedded backupNative.
        return if (IKDataCoreManager.ikSdkBackupAdDto?.nativeFull?.single?.adUnitId?.isNotBlank() == true) {
            IKDataCoreManager.ikSdkBackupAdDto?.nativeFull ?: IKDataCoreManager.backupNative
        } else {
            IKDataCoreManager.backupNative
        }
    }
}
