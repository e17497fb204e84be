package com.dortalor.sdk.ads

/**
 * The network's process-wide scope, media cache and URL pings live in MediaCacheUtils.
 */
internal typealias AppScope = MediaCacheUtils
