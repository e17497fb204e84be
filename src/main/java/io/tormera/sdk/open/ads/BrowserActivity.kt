package io.tormera.sdk.open.ads

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.tormera.sdk.BaseActivity

/** Opens an ad's link (the advertised app's page) inside the SDK, over the ad. */
internal class BrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply {
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("BROWSER_URL_EXTRA").orEmpty())
        })
    }
}
