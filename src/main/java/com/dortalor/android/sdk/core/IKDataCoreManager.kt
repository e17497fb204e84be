package com.dortalor.android.sdk.core

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.google.ik_sdk.remote.BackupNativeLoader
import com.google.ik_sdk.remote.GetBackupMrecAd

/**
 * The SDK's settings held in memory: the backup ad units (remote first, else the shipped ones),
 * the other-config map, the update-app config and the debug-log flag.
 */
object IKDataCoreManager {
    var ikSdkBackupAdDto: IKSdkBackupAdDto? = null
    var backupOpen: IKAdapterDto? = null
    var backupInter: IKAdapterDto? = null
    var backupNative: IKAdapterDto? = null
    var backupBanner: IKAdapterDto? = null
    var backupBannerInline: IKAdapterDto? = null
    var backupBannerCollapse: IKAdapterDto? = null
    var backupReward: IKAdapterDto? = null
    var backupMrec: IKAdapterDto? = null

    val otherConfig: HashMap<String, Any?> = hashMapOf()

    var updateAppConfig: String = ""

    @Volatile
    var enableDebug = false

    fun isEnableDebug() = enableDebug

    fun setBackupAdDto(dto: IKSdkBackupAdDto?) {
        ikSdkBackupAdDto = dto
    }

    @JvmName("applyUpdateAppConfig")
    fun setUpdateAppConfig(value: String) {
        updateAppConfig = value
    }

    /** Replaces the other-config map; a null map (blank JSON) clears it. */
    fun setOtherConfig(map: Map<*, *>?) {
        synchronized(otherConfig) {
            otherConfig.clear()
            map?.forEach { (k, v) -> if (k != null) otherConfig[k.toString()] = v }
        }
    }

    suspend fun getOtherMREC(): IKAdapterDto? = GetBackupMrecAd()

    fun getOtherNativeAds(): IKAdapterDto? = BackupNativeLoader.load()
}
