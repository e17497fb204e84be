/*
 * Builds the log line that marks the start of a load on the adapter's ad network.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdProcessLog(private val adapterDto: IKAdapterDto): () -> String  {
    override fun invoke(): String {
        return "loadFirstAdInner process ${adapterDto.adNetwork}"
    }
}
