/*
 * Assigns a fresh random UUID string as AppF's user id, then calls SdkF.sodaC with the context. A
 * UUID failure is swallowed, so sodaC still runs.
 */
package com.dortalor.android.sdk.utils

import android.content.Context
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.AppF
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.SdkF
import java.util.UUID

internal class UserUidInitializer(
    private val context: Context
) {
    suspend fun initialize() {
        try {
            AppF.mUserUid = UUID.randomUUID().toString()
        } catch (_: Throwable) {
        }
        
        SdkF.sodaC(context)
    }
}
