/*
 * Controls ad shows: lists the current sessions as a suspend call, shows an ad either from
 * explicit arguments or from an Ad options object, and cancels ads by id. ShowDefaults supplies
 * the short form of showAdWithOptions.
 */
package io.tormera.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AdController extends Releasable2, Closeable {
    Object getSessions(Continuation<? super List<AdSession2>> continuation);

    void showAd(TrackingEvent2 event, AdType2 adType, AdInstance ad, String clientInfo, ConnectionState connectionState, ClientInfo trackingTypes);

    void showAdWithOptions(TrackingEvent2 event, Ad options, ConnectionState connectionState, ClientInfo trackingTypes);

    void cancelAds(List<String> adIds);

    // Default-argument entry point: the optional connection state and click source are passed as null
    static final class ShowDefaults {
        /**
         * Only adController, trackingEvent2 and ad reach the call; the remaining arguments do not
         * change what is passed on.
         */
        public static void showAdWithOptions(AdController adController, TrackingEvent2 trackingEvent2, Ad ad, ConnectionState connectionState, ClientInfo clientInfo, int i, Object obj) {
            adController.showAdWithOptions(trackingEvent2, ad, null, null);
        }
    }
}
