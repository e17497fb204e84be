/*
 * Walks the given iterator and loads each adapter whose enablePreload is true until one load
 * succeeds. It returns whether any load did.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController

import kotlinx.coroutines.CoroutineScope

class PreloadEnabledAdsJob(
    private val iterator: Iterator<IKAdapterDto>,
    private val controller: IKSdkBaseAdController,
    private val scope: CoroutineScope,
) {
    suspend fun run(): Boolean {
        while (iterator.hasNext()) {
            // If next() throws, that item is skipped and the loop goes on.
            val adapterDto = kotlin.runCatching { iterator.next() }.getOrNull()
            if (adapterDto != null && adapterDto.enablePreload == true) {
                val isSuccess = controller.loadAdAndWait(scope, adapterDto)
                if (isSuccess) {
                    // Returning early leaves the remaining adapters in the iterator unconsumed.
                    return true
                }
            }
        }
        return false
    }
}
