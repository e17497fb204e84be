/*
 * Runs a single loadUrl on an HtmlAdUnit, the block that AdLoadTimeout times.
 */
package com.dortalor.sdk.ads

internal class WebViewLoadUrl(private val webAdHolder: HtmlAdUnit, private val url: String) {
    fun run() {
        webAdHolder.loadUrl(url)
    }
}
