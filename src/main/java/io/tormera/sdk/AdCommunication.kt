package io.tormera.sdk

import android.content.Intent
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier

/** All that AdActivity and its view model need for one ad shown; handed over through CommunicationRegistry. */
internal class AdCommunication(
    val ad: Ad,
    val adSettings: AdSettings,
    val sharedPreferencesHolder: ConfigProvider,
    val dataStore: RewardsManager,
    val showListener: ShowListener,
    val networkTokenProvider: NetworkMonitor,
    val packageName: String,
    val repositoryHolder: Supplier<AdAnalytics>,
    val adResultLoader: AdFetcher,
    val appComponent: ServiceLocator,
) {
    val id: String = UUID.randomUUID().toString()
    val settingsProvider get() = sharedPreferencesHolder
    val rewardsManager get() = dataStore
    val callbacks get() = showListener
}

/** The communications of the ads being shown, found again by the id their AdActivity intent carries. */
internal object CommunicationRegistry {
    private const val KEY = "AD_COMMUNICATION_ID"
    private val communications = ConcurrentHashMap<String, AdCommunication>()

    fun addCommunication(communication: AdCommunication, intent: Intent) {
        communications[communication.id] = communication
        intent.putExtra(KEY, communication.id)
    }

    fun fromIntent(intent: Intent): AdCommunication =
        checkNotNull(intent.getStringExtra(KEY)?.let { communications[it] }) { "no ad communication" }

    fun removeCommunication(communication: AdCommunication) {
        communications.remove(communication.id)
    }
}
