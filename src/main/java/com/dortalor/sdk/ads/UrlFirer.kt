package com.dortalor.sdk.ads

/**
 * Pings a tracking URL in the background.
 */
internal object UrlFirer {
    fun fire(url: String) = AppScope.fetchUrlInBackground(url)
}
