package io.tormera.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Extends both Releasable2 and Closeable, so implementations provide release() as well as close().
 */
public interface AdRepository extends Releasable2, Closeable {
    Object getAll(Continuation<? super List<BatchItem>> continuation);

    void close();

    void displayAd(AnalyticEventMeta analyticEvent, Ad ad, ConnectionState connectionState, ClientInfo clientInfo);

    void loadAd(AnalyticEventMeta analyticEvent, AdType2 adType2, ConnectionState connectionState);

    void removeAll(List<String> list);

    void reset();

    void flush();

    void showAd(AnalyticEventMeta analyticEvent, AdType2 adType2, AdInstance adInstance, String str, ConnectionState connectionState, ClientInfo clientInfo);

    // default-argument helpers: bits of mask tell which arguments fall back to their defaults
    final class AdRepositoryDefaults {
        /**
         * When bit 4 is set, connectionState becomes null. For example, mask 4 calls
         * loadAd(analyticEvent, null, null).
         */
        public static void loadAd(AdRepository repository, AnalyticEventMeta analyticEvent, AdType2 adType2, ConnectionState connectionState, int mask, Object marker) {
            repository.loadAd(analyticEvent, null, (mask & 4) != 0 ? null : connectionState);
        }

        public static void displayAd(AdRepository repository, AnalyticEventMeta analyticEvent, Ad ad, ConnectionState connectionState, ClientInfo clientInfo, int mask, Object marker) {
            repository.displayAd(analyticEvent, ad, null, null);
        }

        public static void showAd(AdRepository repository, AnalyticEventMeta analyticEvent, AdType2 adType2, AdInstance adInstance, String str, ConnectionState connectionState, ClientInfo clientInfo, int mask, Object marker) {
            // When bit 16 is set, connectionState becomes null. For example, mask 16 forwards only
            // analyticEvent and str, with all other arguments null.
            repository.showAd(analyticEvent, null, null, str, (mask & 16) != 0 ? null : connectionState, null);
        }
    }
}
