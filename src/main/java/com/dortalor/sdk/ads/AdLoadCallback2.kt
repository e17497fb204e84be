package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/**
 * Result of one full-screen load, before the public callback sees it.
 */
interface AdLoadCallback2 {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: DortaLorAdError)
}
