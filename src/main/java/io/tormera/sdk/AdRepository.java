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
         * loadAd(analyticEvent, adType2, null).
         */
        public static void loadAd(AdRepository repository, AnalyticEventMeta analyticEvent, AdType2 adType2, ConnectionState connectionState, int mask, Object marker) {
            repository.loadAd(analyticEvent, (mask & 2) != 0 ? null : adType2, (mask & 4) != 0 ? null : connectionState);
        }

        public static void displayAd(AdRepository repository, AnalyticEventMeta analyticEvent, Ad ad, ConnectionState connectionState, ClientInfo clientInfo, int mask, Object marker) {
            repository.displayAd(analyticEvent, ad, (mask & 4) != 0 ? null : connectionState, (mask & 8) != 0 ? null : clientInfo);
        }

        public static void showAd(AdRepository repository, AnalyticEventMeta analyticEvent, AdType2 adType2, AdInstance adInstance, String str, ConnectionState connectionState, ClientInfo clientInfo, int mask, Object marker) {
            // When bit 16 is set, connectionState becomes null. For example, mask 16 forwards all
            // other arguments as given, with only connectionState null.
            repository.showAd(analyticEvent, (mask & 2) != 0 ? null : adType2, (mask & 4) != 0 ? null : adInstance, str, (mask & 16) != 0 ? null : connectionState, (mask & 32) != 0 ? null : clientInfo);
        }
    }
}
