package io.tormera.sdk

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Data class, so two contexts with equal dependencies compare equal.
 */
internal data class BehaviourContext(
    val appSheetManager: AdSession,
    val listener: ShowListener,
    val networkMonitor: NetworkMonitor,
    val rewardsManager: RewardsManager,
    val configProvider: ConfigProvider,
    val ad: Ad,
    val ioDispatcher: CoroutineDispatcher
)
