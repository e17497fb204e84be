/*
 * Shorter names for FullScreenAd and FullScreenAdBinder, the same types.
 */
package com.dortalor.sdk.ads

typealias FullScreenAdItem = FullScreenAd

typealias AdDataBinder = FullScreenAdBinder
