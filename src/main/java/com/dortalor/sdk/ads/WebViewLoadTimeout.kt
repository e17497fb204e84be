/*
 * Gives a WebView load check five seconds and calls the callback with false on a timeout or on any
 * exception that the check throws.
 */
package com.dortalor.sdk.ads

import android.webkit.WebView
import kotlinx.coroutines.withTimeout

class WebViewLoadTimeout(private val webAdHolder: HtmlAdUnit, private val webView: WebView, private val callback: (Boolean) -> Unit) {
    suspend fun run() {
        try {
            withTimeout(5000) {
                WebLoadCheckTask(webAdHolder, webView, callback).run()
            }
        } catch (e: Throwable) {
            callback(false)
        }
    }
}
