/*
 * Supplies a log-message lambda for the preload's load step.
 */
package com.google.ik_sdk.banner

typealias LogPreloadLoad = () -> Any?

val logPreloadLoad: LogPreloadLoad = { "preloadAd_ loadPreloadAd" }
