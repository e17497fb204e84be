/*
 * Gathers the services, rewards, listener, close callback and id that the claim-reward screen
 * needs into one value.
 */
package io.tormera.sdk

internal data class ClaimRewardActivityCommunication(
    val networkMonitor: NetworkMonitor,
    val configProvider: ConfigProvider,
    val appSheet: AdPresenter2,
    val repository: AppComponent,
    val rewardsManager: RewardsManager,
    val rewards: List<Reward>,
    val listener: ClaimRewardsListener,
    val imageLoader: AdFetcher,
    val closed: () -> Unit,
    val id: String
)
