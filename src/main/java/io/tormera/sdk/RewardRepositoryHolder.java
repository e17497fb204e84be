/*
 * Exposes the RewardRepository; AppComponent extends this accessor.
 */
package io.tormera.sdk;

public interface RewardRepositoryHolder {
    RewardRepository getRewardRepository();
}
