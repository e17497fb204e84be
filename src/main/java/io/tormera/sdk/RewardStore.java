/*
 * Saves one Reward or a list of AdInstance rewards, both as suspend calls.
 */
package io.tormera.sdk;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RewardStore {
    Object saveReward(Reward reward, Continuation<? super Unit> continuation);

    Object saveRewards(List<AdInstance> list, Continuation<? super Unit> continuation);
}
