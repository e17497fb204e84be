/*
 * Builds a suspend lambda that reads getConfigInter() from commonFileDao, not the repository.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

// Lambda for getConfigInter()
internal fun configInterLambda(repository: IKDataRepository): suspend () -> Any? = {
    runCatching {
        // Any exception becomes null, so failure looks like no data.
        repository.commonFileDao.getConfigInter()
    }.getOrNull()
}
