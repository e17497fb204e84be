package com.dortalor.sdk.ads

/**
 * VAST tracking events; the names are the Tracking event attribute values.
 */
enum class VastEvent {
    creativeView, loaded, impression, start, firstQuartile, midpoint, thirdQuartile, complete,
    progress, mute, unmute, pause, resume, rewind, skip, close
}
