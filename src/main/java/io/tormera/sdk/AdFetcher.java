/*
 * Fetches an AdResult for a string, either directly or through a continuation.
 */
package io.tormera.sdk;

import kotlin.coroutines.Continuation;

public interface AdFetcher {
    AdResult fetchAd(String str);

    Object fetchAdSuspend(String str, Continuation<? super AdResult> continuation);
}
