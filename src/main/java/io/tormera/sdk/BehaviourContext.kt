/*
 * Groups seven collaborators and settings into one data class, so they travel together as a single
 * value with structural equality.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineDispatcher

internal data class BehaviourContext(
    val repositoryHolder: RewardsManager,
    val adWrapper: ShowListener,
    val networkTokenProvider: NetworkMonitor,
    val packageName: String,
    val sharedPreferencesHolder: ConfigProvider,
    val adSettings: AdSettings,
    val dispatcher: CoroutineDispatcher
)
