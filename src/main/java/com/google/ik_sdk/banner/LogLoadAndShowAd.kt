/*
 * Supplies a log-message lambda that returns the fixed text loadAndShowAd.
 */
package com.google.ik_sdk.banner

typealias LogLoadAndShowAd = () -> Any?

val logLoadAndShowAd: LogLoadAndShowAd = { "loadAndShowAd" }
