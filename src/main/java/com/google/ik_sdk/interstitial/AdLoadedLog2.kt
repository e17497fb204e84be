/*
 * Builds the log line for a successful load, naming the adapter's ad network, only when invoked.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class AdLoadedLog2(private val adapterDto: IKAdapterDto): () -> String  {
    override fun invoke(): String {
        return "loadFirstAdInner process ${adapterDto.adNetwork} onAdLoaded"
    }
}
