/*
 * Checks the ad's status in the WebView and passes the result to the callback, treating null as
 * false.
 */
package com.dortalor.sdk.ads

import android.webkit.WebView

class WebLoadCheckTask(
    private val adView: HtmlAdUnit,
    private val webView: WebView,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val isValid = adView.checkAdStatus(webView)
        callback(isValid ?: false)
    }
}
