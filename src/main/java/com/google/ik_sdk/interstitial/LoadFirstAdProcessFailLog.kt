/*
 * Builds the log line for when one network's first-ad load fails, combining the adapter's ad
 * network with the error; a null error prints as "null".
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdProcessFailLog(private val adapterDto: IKAdapterDto, private val adError: IKAdError?): () -> String  {
    override fun invoke(): String {
        return "loadFirstAdInner process ${adapterDto.adNetwork} onAdLoadFail $adError"
    }
}
