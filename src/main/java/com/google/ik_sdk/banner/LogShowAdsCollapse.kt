/*
 * Supplies a log-message lambda returning the fixed text showAdsCollapse.
 */
package com.google.ik_sdk.banner

typealias LogShowAdsCollapse = () -> Any?

val logShowAdsCollapse: LogShowAdsCollapse = { "showAdsCollapse" }
