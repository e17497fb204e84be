/*
 * Maps four video progress milestones, the start and each quartile, to their PlaybackEvent and
 * TrackingEvent2 counterparts. The nested Failure turns a show error into a single reason string.
 */
package io.tormera.sdk;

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

    /**
     * A show that ended badly, as the show-failure report records it: the reason of its ShowError.
     */
    public static final class Failure {
        public final String reason;

        Failure(String reason) {
            this.reason = reason;
        }

        /**
         * Goes through fromType to fromReason, so only the beautified name of the error's type is
         * kept in the Failure and no other error detail.
         */
        public static Failure fromError(ShowError error) {
            return fromType(error.getType());
        }

        public static Failure fromType(ShowError.Type type) {
            return fromReason(type.getNameBeautified());
        }

        /**
         * The single place a Failure is built; fromError and fromType both end here.
         */
        public static Failure fromReason(String reason) {
            return new Failure(reason);
        }
    }
}
