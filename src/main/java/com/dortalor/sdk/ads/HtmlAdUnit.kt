package com.dortalor.sdk.ads

/**
 * The HTML ad unit is the network's AdWebView.
 */
typealias HtmlAdUnit = AdWebView
