/*
 * Builds the start-of-load log line from the adapter's adNetwork, evaluated only when invoked.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class LogStartLoad(private val dto: IKAdapterDto) : () -> String {
    override fun invoke(): String = "start load ${dto.adNetwork}"
}
