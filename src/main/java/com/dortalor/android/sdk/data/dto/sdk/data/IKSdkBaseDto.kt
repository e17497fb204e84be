package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * One format's ad script: how its adapters load (sequentially or in parallel), how many loaded
 * ads it keeps, and the adapters in priority order.
 */
open class IKSdkBaseDto(
    var loadMode: String? = null,
    var maxQueue: Int? = null,
    var label: String? = null,
    var adapters: ArrayList<IKAdapterDto>? = null,
)
