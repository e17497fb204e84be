/*
 * Handles navigation and page events for the WebView of one HtmlAdUnit. Links to the page's own
 * host stay in the WebView. Links to other http(s) hosts open in a Custom Tab, and other schemes
 * go to the system through an ACTION_VIEW intent, with clicks reported to the unit's listener.
 * onPageStarted resets the unit's load flags. onPageFinished decides whether the content is valid:
 * inline content is accepted at once, while URL content is checked by WebLoadCheckTask. The
 * completion then shows the unit and fires the impression, and it either fetches price and ad id
 * or reports the load.
 */
package com.dortalor.sdk.ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Custom WebViewClient to handle various web page events
 */
class AdWebViewClient(
    val context: Context,
    val adView: HtmlAdUnit
) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false lets the WebView handle requests that carry no usable host.
        if (request == null || request.url == null || request.url.host == null) {
            return false
        }

        // The comparison is case-sensitive, so a scheme such as "HTTP" takes the intent branch.
        if (request.url.scheme.equals("http", ignoreCase = false) ||
            request.url.scheme.equals("https", ignoreCase = false)
        ) {
            val currentHost = request.url.host

            // Host of the page now shown. Any failure, such as a null or malformed URL, yields an
            // empty string instead of throwing.
            val _ihost = try {
                val pageUrl = view?.url
                val url = URL(pageUrl);
                url.host!!;

            } catch (e: Exception) {
                ""
            }


            // For example, a page on a.com following a link to a.com/next stays in the WebView,
            // while a link to b.com opens outside.
            if (_ihost == currentHost) {
                return false
            }

            // A failed launch is swallowed. The click is still reported, and true is returned.
            try {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(context, request.url)
            } catch (e: Throwable) {

            }
            adView.adListener?.onAdClicked()
            return true
        } else {
            // Non-http schemes go to whatever app handles them. A click is only reported when an
            // activity actually starts, and true is returned either way.
            val intent = Intent(Intent.ACTION_VIEW, request.url)
            try {
                context.startActivity(intent)
                adView.adListener?.onAdClicked()
            } catch (e: ActivityNotFoundException) {
                Log.d(
                    "TAG",
                    "Failed to load URL with scheme: ${request.url.scheme}"
                )
            }
        }

        return true;
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Clears state left from a previous page so a reload is judged afresh.
        adView.priceLoaded = false
        adView.loaded = false
        adView.impressionSent.set(false)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        AdLogger.logDebug("onPageFinished")

        val adUnit = adView
        val completion: (Boolean) -> Unit = { isValid ->
            AdLogger.logDebug("checkLoadUrl isUrlLoad=${adUnit.usingUrl} loaded=${isValid}" )
            adUnit.loaded = isValid
            if (isValid) {
                adUnit.setVisible()
                adUnit.fireImpression()
                if (adUnit.usingUrl) {
                    adUnit.fetchPrice(webView)
                    adUnit.fetchAdId(webView)
                } else {
                    adUnit.adListener?.onAdLoaded()
                }
            } else {
                // An invalid page is reported with code 4009.
                adUnit.adListener?.onAdFailedToLoad(DortaLorAdError("no ad valid", 4009))
            }
        }

        if (!adUnit.usingUrl) {
            completion(true)
        } else {
            // Without a WebView, nothing can be checked, so the page counts as invalid.
            if (webView == null) {
                completion(false)
            } else {
                // The check runs on the main dispatcher, where WebView calls must be made.
                CoroutineScope(Dispatchers.Main).launch {
                    WebLoadCheckTask(adUnit, webView, completion).run()
                }
            }
        }
    }
}
