package io.tormera.sdk;

/**
 * Maps each playback milestone to its API event and its video tracking event; covers start and the
 * three quartile points only.
 */
public enum TrackingEvent {
    START(PlaybackEvent.START, TrackingEvent2.VIDEO_START),
    FIRST_QUARTILE(PlaybackEvent.FIRST_QUARTILE, TrackingEvent2.VIDEO_1ST_QUARTILE),
    MIDPOINT(PlaybackEvent.MIDPOINT, TrackingEvent2.VIDEO_MIDPOINT),
    THIRD_QUARTILE(PlaybackEvent.THIRD_QUARTILE, TrackingEvent2.VIDEO_3RD_QUARTILE);
    
    public final PlaybackEvent apiEvent;
    public final TrackingEvent2 videoEvent;

    TrackingEvent(PlaybackEvent playbackEvent, TrackingEvent2 trackingEvent2) {
        this.apiEvent = playbackEvent;
        this.videoEvent = trackingEvent2;
    }
}
