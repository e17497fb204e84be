/*
 * Returns the adapter's first ad unit, or null when adData is null or empty.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class FirstAdUnitFetcher(private val adapterDto: IKAdapterDto) {
    suspend fun fetch(): IKAdUnitDto? {
        return adapterDto.adData?.firstOrNull()
    }
}
