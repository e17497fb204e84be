/*
 * Suspend-based reward store over AdInstance lists: insert, delete, and reads of all, expired and
 * unclaimed rewards, each completing through a continuation, plus release from Releasable2.
 */
package io.tormera.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RewardRepository extends Releasable2 {
    Object deleteRewards(List<AdInstance> list, Continuation<? super Unit> continuation);

    Object getAllRewards(Continuation<? super List<AdInstance>> continuation);

    Object getExpiredRewards(Continuation<? super List<AdInstance>> continuation);

    Object getUnclaimedRewards(Continuation<? super List<AdInstance>> continuation);

    Object insertRewards(List<AdInstance> list, Continuation<? super Unit> continuation);
}
