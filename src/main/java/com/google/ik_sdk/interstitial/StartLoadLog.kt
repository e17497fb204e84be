/*
 * Lazy log-message supplier returning fixed text when loading starts.
 */
package com.google.ik_sdk.interstitial

internal val StartLoadLog = { "start load" }
