/*
 * Hosts a full-screen ad in a WebView with JavaScript and DOM storage enabled, then reads the ad's
 * state back from the page's localStorage through evaluateJavascript. setHtml and loadAd reset the
 * per-load flags and start loading on a main-thread coroutine. setHtml reports a failure if
 * loading runs past 10 seconds. fetchAdId and fetchPrice together decide when onAdLoaded fires.
 * Open and impression events need the ad loaded, visible and attached to a window, and
 * impressionSent limits the impression to once per load.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

class AdWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * Open and impression events are reported only while this is true, together with visibility
     * and window attachment.
     */
    var loaded = false

    var adId = ""
    var revenue = 0.0
    /**
     * A latch shared by fetchAdId and fetchPrice: the first result to arrive sets it, and the
     * second finds it set and fires onAdLoaded. It is reset on every new load and on destroy.
     */
    var priceLoaded = false
    var networkName = ""
    var usingUrl = false
    /**
     * Atomic so that compareAndSet in fireImpression lets exactly one caller report the impression
     * per load, even if attach and load race.
     */
    val impressionSent = AtomicBoolean(false)

    var adListener: DortaLorAdListener? = null

    init {
        val currentOrientation = context.resources.configuration.orientation
        configureWebSettings()
        webViewClient = AdWebViewClient(context, this)
    }

    /**
     * Clearing the listener turns the later adListener?. calls into no-ops, and resetting the
     * flags lets a reused instance start clean.
     */
    override fun destroy() {
        super.destroy()
        AdLogger.logDebug("destroy")
        adListener = null
        priceLoaded = false
        loaded = false
        impressionSent.set(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdLogger.logDebug("onAttachedToWindow")

        if (loaded && visibility == VISIBLE && isAttachedToWindow) {
            adListener?.onAdOpened()
        }
        // Called here so that an ad which finished loading before the view was attached reports
        // its impression once it is shown.
        fireImpression()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    fun setHtml(body: String) {
        AdLogger.logDebug("setHtml $body")
        priceLoaded = false
        loaded = false
        impressionSent.set(false)
        usingUrl = false
        // Uses the Main dispatcher because WebView methods must be called on the UI thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            // withTimeoutOrNull returns null when the 10,000 ms limit expires, and that result is
            // reported as a load failure.
            val s = withTimeoutOrNull(10000L) {
                LoadHtmlAction(this@AdWebView,body)()
            }
            if (s == null){
                adListener?.onAdFailedToLoad(DortaLorAdError("time out", 4010))
            }

        }
    }

    fun loadAd(url: String) {
        AdLogger.logDebug("loadAd $url")
        priceLoaded = false
        loaded = false
        impressionSent.set(false)
        usingUrl = true
        // URL loads always get this network name, while setHtml leaves networkName as it was.
        networkName = "GAM"

        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            AdLoadTimeout(this@AdWebView,url).run()
        }
    }

    // Polls the page's stored status until it is no longer "0"
    suspend fun checkAdStatus(view: WebView): Boolean {
        // evaluateJavascript hands back the value JSON-encoded, so the contains checks see the
        // quoted form. For example, "\"1\"" returns true, "\"2\"" returns false, and "\"0\"" polls
        // again. A missing key arrives as the text null and returns false.
        val adsStatus: String? =
            suspendCancellableCoroutine<String?> { continuation ->
                view.evaluateJavascript(
                    "javascript:window.localStorage.getItem('status');",
                    StatusCallback(continuation)
                )
            }

        if (adsStatus != null && !adsStatus.contains("0")) {
            return adsStatus.contains("1")
        }
        // Each retry runs a fresh script evaluation with no delay in between. Cancelling the
        // calling coroutine ends the loop at the suspension point.
        return checkAdStatus(view)
    }

    fun fireImpression() {
        if (loaded && visibility==VISIBLE && this.isAttachedToWindow) {
            // compareAndSet only succeeds for the first caller after a reset, so repeated attach
            // calls cannot report a second impression.
            if (impressionSent.compareAndSet(false, true)) {
                adListener?.onAdImpression(adId)
            }
        }
    }

    fun fetchAdId(webView: WebView?) {
        webView?.evaluateJavascript("javascript:window.localStorage.getItem('uuid');") { s ->
            try {
                // Strips the JSON quotes from the value. A null result throws, which is caught and
                // only logged.
                adId = s!!.replace("\"", "")
                if (priceLoaded) {
                    adListener?.onAdLoaded()
                }
                priceLoaded = true
            } catch (e: Exception) {
                AdLogger.logDebug("getAdId fail")
            }
        }
    }

    fun fetchPrice(webView: WebView?) {
        webView?.evaluateJavascript("javascript:window.localStorage.getItem('price');") { s ->
            try {
                AdLogger.logDebug("getPrice $s")
                // For example, "\"0.25\"" becomes 0.25. Text that cannot be parsed throws
                // NumberFormatException, which is reported as a load failure.
                revenue = s!!.replace("\"", "").toDouble()
                if (priceLoaded) {
                    adListener?.onAdLoaded()
                }
                priceLoaded = true
            } catch (e: NumberFormatException) {
                AdLogger.logDebug("getPrice fail")
                adListener?.onAdFailedToLoad(DortaLorAdError.loadFailedError())
            }
        }
    }

    /**
     * JavaScript and DOM storage are required because the ad id, price and status are all read
     * from localStorage. File and content access stay off.
     */
    private fun configureWebSettings() {
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            lightTouchEnabled = false
            loadsImagesAutomatically = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            allowFileAccess = false
            allowContentAccess = false
            // Additional security settings
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        // Third-party cookies are accepted for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        setHorizontalScrollbarOverlay(false)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollbarOverlay(false)
        setVerticalScrollBarEnabled(false)
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
    }

    companion object {
        const val STATE_IDLE = 0

        /**
         * Adds a body, then a head with a viewport meta tag, then an html wrapper, each only when
         * that tag is absent. Because the steps run in this order, each wrapper encloses the
         * previous result. For example, "<div>x</div>" becomes an html element that holds the new
         * head followed by a centred, zero-margin body around the div.
         */
        internal fun wrapHtml(body: String): String {
            var result = body

            if (!result.contains("<body")) {
                result = "<body style=\"margin:0; text-align: center;\">\n$result</body>"
            }

            if (!result.contains("<head")) {
                result = "<head>\n" +
                        "<meta name=\"viewport\" content=\"width=device-width," +
                        " initial-scale=1.0," +
                        " minimum-scale=1.0," +
                        " maximum-scale=1.0," +
                        " user-scalable=no\" />\n" +
                        "</head>\n" + result
            } else {
                val isOkRegex = Regex("<meta[^>*]name\\s*=\\s*\\\\?['\"]viewport\\\\?['\"][^>]*>")
                if (!result.matches(isOkRegex)) {
                    val matcher = Pattern.compile("<head[^>]*>").matcher(result)
                    matcher.find()
                }
            }

            if (!result.contains("<html")) {
                result = "<html>\n$result\n</html>"
            }

            return result
        }
    }
}
