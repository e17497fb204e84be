package com.dortalor.android.sdk.ads.model

/**
 * Why an ad of the in-house network failed to load; errorCode -3 means no result yet.
 */
data class DortaLorAdError(val message: String, val errorCode: Int) {
    companion object {
        val AD_UNIT_INVALID = DortaLorAdError("ad unit invalid", -1)
        val AD_RESPONSE_INVALID = DortaLorAdError("ad response invalid", -2)

        fun loadFailedError() = DortaLorAdError("load failed", -4)
    }
}
