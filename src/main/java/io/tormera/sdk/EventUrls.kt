/*
 * Maps a tracking event type to the matching list of URLs in an ad instance's tracking URLs,
 * giving callers the endpoints to notify for that event.
 */
package io.tormera.sdk

internal fun AdInstance.getUrlsForEvent(type: TrackingEventType): List<String> {
    // With no else branch, this when must cover every type, so a new type needs its own branch
    // here.
    return when (type) {
        TrackingEventType.VIDEO_START -> trackingUrls.videoStart
        TrackingEventType.FIRST_QUARTILE -> trackingUrls.firstQuartile
        TrackingEventType.MIDPOINT -> trackingUrls.midpoint
        TrackingEventType.THIRD_QUARTILE -> trackingUrls.thirdQuartile
        TrackingEventType.VIDEO_END -> trackingUrls.videoEnd
        TrackingEventType.LIFETIME -> trackingUrls.lifetime
        TrackingEventType.CTA -> trackingUrls.cta
        TrackingEventType.COMPLETE -> trackingUrls.complete
        TrackingEventType.SKIP -> trackingUrls.skip
        TrackingEventType.PAUSE -> trackingUrls.pause
    }
}
