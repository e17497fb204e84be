/*
 * Caches the audio icon config in memory with the current time, then replaces the database copy by
 * deleting all rows and inserting it.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.CoroutineScope

internal class AudioIconConfigSaver(
    private val scope: CoroutineScope,
    private val dto: IKSdkAudioIconDto,
    private val repository: IKDataRepository,
) {
    suspend fun save(): Result<Unit> {
        runCatching {
            IkmSdkCacheFunc.DB.cacheIKSDKAudioIconDto = System.currentTimeMillis() to dto
        }
        runCatching { repository.commonFileDao.deleteAllSDKAudioIcon() }
        // Only this insert's outcome is returned, because failures of the cache write and the
        // delete are swallowed.
        return runCatching { repository.commonFileDao.insertSDKAudioIcon(dto) }
    }
}
