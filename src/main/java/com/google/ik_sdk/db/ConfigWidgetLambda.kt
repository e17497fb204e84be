/*
 * Reads the widget config directly from the DAO, returning null if the call throws.
 */
package com.google.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKDataRepository

internal suspend fun fetchConfigWidgetOrNull(repository: IKDataRepository): Any? {
    // A null result can mean either no stored data or a caught exception.
    return runCatching {
        repository.commonFileDao.getConfigWidget()
    }.getOrNull()
}
