/*
 * Builds a suspend lambda that reads getSDKNative() from commonFileDao, not the repository.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Lambda for getSDKNative()
internal fun sdkNativeLambda(repository: IKDataRepository): suspend () -> Any? = {
    runCatching {
        // Any exception becomes null, so failure looks like no data.
        repository.commonFileDao.getSDKNative()
    }.getOrNull()
}
