/*
 * Picks the banner adapter config to use as a backup. It first fills the shared
 * IKDataCoreManager.backupBanner from an embedded payload. It then returns the configured
 * ikSdkBackupAdDto banner when that banner's single ad unit id is non-blank, and otherwise the
 * cached one.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadBackupBannerCoroutine {

    fun run(): IKAdapterDto? {
        // The parsed value is cached in IKDataCoreManager, so the payload is parsed only while the
        // cache is null; a failed parse leaves it null, and the next call parses again.
        if (IKDataCoreManager.backupBanner == null) {
            IKDataCoreManager.backupBanner = try {
                SDKDataHolder.getObjectSdk(
                    "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUVIbOrILlYufC/3rJ2+/3ItAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego=",
                    IKAdapterDto::class.java
                )
            } catch (_: Throwable) {
                // Any error from getObjectSdk is swallowed here, so run returns null when the
                // configured backup banner is also absent.
                null
            }
        }

        // Prefer the configured backup banner when it carries an ad unit id
        return if (!IKDataCoreManager.ikSdkBackupAdDto?.banner?.single?.adUnitId.isNullOrBlank()) {
            // Passing the check above already implies banner is non-null, so the fallback to
            // backupBanner only applies if that value changes between the two reads.
            IKDataCoreManager.ikSdkBackupAdDto?.banner ?: IKDataCoreManager.backupBanner
        } else {
            IKDataCoreManager.backupBanner
        }
    }
}
