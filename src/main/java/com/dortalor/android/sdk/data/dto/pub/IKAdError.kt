package com.dortalor.android.sdk.data.dto.pub

import com.google.android.gms.ads.AdError
import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Why an ad failed to load or show: the SDK's own code or the mediation network's error.
 */
class IKAdError(val code: Int, val message: String) {
    constructor(code: IKSdkErrorCode) : this(code.code, code.message)
    constructor(error: MaxError) : this(error.code, error.message.orEmpty())
    constructor(error: AdError) : this(error.code, error.message)

    override fun toString(): String = "IKAdError(code=$code, message=$message)"
}
