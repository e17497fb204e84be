/*
 * Stores the remote key_cmp_request_enable flag in the local data store under
 * cmp_config_request_enable. A null remote config stores false, and errors come back as a failed
 * Result.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

object CmpRequestEnableSaver {
    suspend fun save(): Result<Unit> {
        return runCatching {
            val isCmpRequestEnable =
                IKRemoteDataManager.mRemoteConfig?.getBoolean("key_cmp_request_enable") ?: false

            IKSdkDataStore.putBoolean(
                "cmp_config_request_enable",
                isCmpRequestEnable
            )
        }
    }
}
