/*
 * Suspend filter that takes an AdInstance list and returns a list.
 */
package io.tormera.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RewardFilter {
    Object filterRewards(List<AdInstance> list, Continuation<? super List<AdInstance>> continuation);
}
