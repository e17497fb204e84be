package io.tormera.sdk

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Function that handles network state changes and loads reward data.
 */
internal class NetworkStateHandler(
    callback: ClaimRewardViewModel,
    rewardsHolder: ClaimRewardActivityCommunication
): (NetworkMonitor.NetworkState) -> Unit {
    private val callback = callback
    private val rewardsHolder = rewardsHolder

    /**
     * Updates the view model's reward state for the given network state.
     *
     * @param networkState The new network state.
     */
    override fun invoke(networkState: NetworkMonitor.NetworkState) {
        callback.logger.d("network - isConnected = ${networkState.isConnected}")
        // update state based on network connection
        val connected = networkState.isConnected
        // Losing the connection always resets the state to Idle, whatever it was before.
        val rewardState = if (connected) {
            val rewardsHolder = rewardsHolder
            val rewards = rewardsHolder.rewards
            val imgLoader = rewardsHolder.imageLoader
            // Throws if rewards is empty, so rewards must hold at least one entry whenever the
            // network is connected.
            val firstReward = rewards.first().adInstance
            val links = firstReward.links
            val iconUrl = links.iconUrl

            // try to load the icon for the first reward
            val icon = if (iconUrl != null) {
                // A failed icon fetch gives a null icon, and the Loaded state is still set.
                val resp = imgLoader.fetchAd(iconUrl)
                resp.getOrNull()
            } else {
                null
            }

            // create loaded state with loaded reward data
            ClaimRewardViewModel.RewardState.Loaded(
                rewards.size, links.name, icon as ImageBitmap?
            )
        } else {
            // if we are not connected, switch to the idle state
            ClaimRewardViewModel.RewardState.Idle.IDLE
        }
        this.callback.setState(rewardState)
    }
}
