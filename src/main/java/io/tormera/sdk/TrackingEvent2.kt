/*
 * Lists the SDK's tracking events. lowerName lowercases each constant's name, so
 * VIDEO_1ST_QUARTILE gives "video_1st_quartile".
 */
package io.tormera.sdk

/**
 * Tracking events fired by the SDK.
 */
internal enum class TrackingEvent2 {
    IMPRESSION,
    REWARD_CLICK,
    REWARD_IMPRESSION,
    SKIP,
    AD_REWARD,
    VIDEO_START,
    VIDEO_1ST_QUARTILE,
    VIDEO_MIDPOINT,
    VIDEO_3RD_QUARTILE,
    VIDEO_END;

    val lowerName: String get() = this.name.lowercase()
}
