/*
 * Wraps the given HTML and loads it into the ad view as UTF-8 text/html.
 */
package com.dortalor.sdk.ads

internal class LoadHtmlAction(private val adView: HtmlAdUnit, private val htmlContent: String) {
    operator fun invoke() {
        val html = HtmlAdUnit.wrapHtml(htmlContent)
        adView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
    }
}
