package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

internal object ErrorFactory {
    /**
     * The error a loader holds before any result: code -3.
     */
    fun defaultError() = DortaLorAdError("no ad", -3)
}
