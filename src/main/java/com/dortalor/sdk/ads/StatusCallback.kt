/*
 * Bridges a WebView ValueCallback to a suspended coroutine.
 */
package com.dortalor.sdk.ads

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes AdWebView.checkAdStatus with the page's stored status.
 */
internal class StatusCallback(private val continuation: Continuation<String?>) : ValueCallback<String> {
    /**
     * Resumes with the value as received, including null.
     */
    override fun onReceiveValue(value: String?) = continuation.resume(value)
}
