/*
 * Builds a suspend lambda that reads getSDKNativeFullScreen() from commonFileDao, not the
 * repository.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Lambda for getSDKNativeFullScreen()
internal fun sdkNativeFullScreenLambda(repository: IKDataRepository): suspend () -> Any? = {
    runCatching {
        // Any thrown exception becomes null, so failure looks like no data.
        repository.commonFileDao.getSDKNativeFullScreen()
    }.getOrNull()
}
