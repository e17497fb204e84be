/*
 * Stores the widget config in the in-memory cache with the current time, then replaces the
 * database copy by deleting all rows and inserting.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.CoroutineScope

internal class ProdWidgetConfigSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkProdWidgetDto,
    private val repository: IKDataRepository,
) {
    suspend fun save(): Result<Unit> {
        runCatching {
            IkmSdkCacheFunc.DB.cacheIKSdkProdWidgetDto = System.currentTimeMillis() to dto
        }
        runCatching { repository.commonFileDao.deleteAllSDKConfigWidget() }
        // Cache and delete errors are swallowed, so the Result comes from this insert alone.
        return runCatching { repository.commonFileDao.insertConfigWidget(dto) }
    }
}
