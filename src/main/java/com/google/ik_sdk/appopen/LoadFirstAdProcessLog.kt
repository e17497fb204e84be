/*
 * Builds, only when invoked, a log line naming the adapter's ad network as its first-ad load
 * begins.
 */
package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdProcessLog(
    private val adapterDto: IKAdapterDto,
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String = "loadFirstAdInner process ${adapterDto.adNetwork}"
}
