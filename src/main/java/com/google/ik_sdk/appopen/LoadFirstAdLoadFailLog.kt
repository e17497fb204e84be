/*
 * Builds a log line naming the adapter's ad network and the load error for a failed first-ad load,
 * but only when invoked.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdLoadFailLog(
    private val adapterDto: IKAdapterDto,
    private val adError: IKAdError,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "loadFirstAdInner process ${adapterDto.adNetwork} onAdLoadFail $adError"
}
