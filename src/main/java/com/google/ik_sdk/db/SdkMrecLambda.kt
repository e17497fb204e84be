/*
 * Builds a suspend lambda that reads getSDKMREC() from commonFileDao, not the repository.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Lambda for getSDKMREC()
internal fun sdkMrecLambda(repository: IKDataRepository): suspend () -> Any? = {
    runCatching {
        // Any exception becomes null, so failure looks like no data.
        repository.commonFileDao.getSDKMREC()
    }.getOrNull()
}
