package com.dortalor.sdk.ads

import android.content.Context

class VastContext(val context: Context)

/**
 * Receives the ad a VastParseTask reads.
 */
class VastHolder(val vastContext: VastContext) {
    var vastAd: VastAd? = null
}
