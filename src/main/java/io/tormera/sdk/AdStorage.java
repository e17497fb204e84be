/*
 * Stores Reward records through suspend-style methods that take a Continuation and return Object.
 * getAds adds a filtered flag, and release comes from Releasable2.
 */
package io.tormera.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdStorage extends Releasable2 {
    Object deleteAd(Reward reward, Continuation<? super Unit> continuation);

    Object getAllAds(Continuation<? super List<Reward>> continuation);

    Object getAds(boolean filtered, Continuation<? super List<Reward>> continuation);

    Object insertAd(Reward reward, Continuation<? super Unit> continuation);

    Object updateAd(Reward reward, Continuation<? super Unit> continuation);
}
