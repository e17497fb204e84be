/*
 * Loads a URL into an HtmlAdUnit and reports a failure with code 4010 to its listener if the load
 * call does not finish within ten seconds.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlinx.coroutines.withTimeoutOrNull

internal class AdLoadTimeout(private val webAdHolder: HtmlAdUnit, private val url: String) {
    suspend fun run() {
        val result = withTimeoutOrNull(10000) {
            WebViewLoadUrl(webAdHolder, url).run()
        }
        // withTimeoutOrNull yields Unit when loadUrl returns in time and null only when the 10000
        // ms limit runs out.
        if (result == null) {
            webAdHolder.adListener?.onAdFailedToLoad(
                DortaLorAdError(
                    "time out",
                    4010
                )
            )
        }
    }
}
