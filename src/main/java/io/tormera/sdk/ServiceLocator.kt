/*
 * Holds the SDK's process-wide services in one lazily created singleton. getInstance builds it
 * once from the application context, and the constructor wires the parts in declaration order, so
 * each property can use the ones above it. The network monitor feeds rewards, analytics, the event
 * enricher and the sync monitor, and the HTTP client feeds rewards, images, events and trackers.
 * Construction also registers network callbacks and resumes the sync manager. reset undoes these
 * registrations, closes the database and clears the singleton, so the next getInstance builds a
 * new one.
 */
package io.tormera.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import androidx.room.Room
import io.tormera.sdk.Migrations.MIGRATION_1_2
import io.tormera.sdk.Migrations.MIGRATION_2_3
import io.tormera.sdk.internal.monitor.AppStateMonitor
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the SDK's shared parts once per process: the tormera database, the network monitor, the reward store,
 * the HTTP client, the file storage of ad media and images, analytics and tracker pings.
 */
internal class ServiceLocator private constructor(context: Context) : AdControllerProvider, AssetRepository {
    /**
     * Opens the database file named tormera; the two migrations are applied in turn to upgrade an
     * older file in place.
     */
    val database: TormeraDatabase = Room.databaseBuilder(context, TormeraDatabase::class.java, "tormera")
        .addMigrations(MIGRATION_1_2, MIGRATION_2_3).build()

    val networkMonitor = NetworkMonitor(Logger<NetworkMonitor>(), Dispatchers.IO).apply {
        // Matches internet-capable networks on Wi-Fi or cellular; listing several transport types
        // accepts any one of them.
        networkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // state is seeded from the current connection because it is lateinit and may be read
        // before any callback arrives.
        state = NetworkMonitor.NetworkState(currentState())
    }

    val httpClient = HttpClient(Logger<HttpClient>())

    /**
     * The preferences file named Tormera in private mode also backs the stored cookie id and the
     * event enricher.
     */
    private val preferences = SharedPreferencesStorage(context.getSharedPreferences("Tormera", Context.MODE_PRIVATE),
        Logger<SharedPreferencesStorage>())

    val idProvider = DeviceIdentifiers().apply {
        cookie = StoredUuid(preferences)
        session = SessionId()
        advertisingId = GoogleAdIdSource(context)
        androidId = AndroidIdProvider(context)
    }

    val rewardStorage: AdStorage = AdStorage(database.sessionDao(), Logger<AdStorage>(), Dispatchers.IO)

    // The app hears of granted rewards through TormeraAds.claimRewardsListener.
    val rewardsManager = RewardsManager(rewardStorage, networkMonitor, httpClient,
        { rewards -> TormeraAds.claimRewardsListener?.onRewardsClaimed(rewards) }, Logger<RewardsManager>(), Dispatchers.IO)

    val fileStorage = FileStorage(context, Logger<FileStorage>())

    /**
     * Images are cached on disk through ImageCache and share the HTTP client; the same loader is
     * exposed as adFetcher.
     */
    val imageLoader: AdFetcher = ImageLoaderImpl(httpClient, ImageCache(fileStorage, httpClient), Logger<ImageLoaderImpl>())
    override val adFetcher: AdFetcher get() = imageLoader

    // Queued analytic events go to the ad service as they are stored, at start and once back online.
    val repository = AdAnalytics(database.eventDao(), idProvider.session.sessionId, Logger<AdAnalytics>(), Dispatchers.IO,
        EventSender(httpClient, database.eventDao(), Logger<EventSender>())) { networkMonitor.currentState() != null }

    /**
     * Flushes queued analytics each time a connected state arrives; reset unregisters it.
     */
    private val eventsRegistration = networkMonitor.register { state ->
        if (state.connected) CoroutineScope(Dispatchers.IO).launch { repository.sendQueued() }
    }
    val displayManager get() = repository

    // Tracker pings are queued as they happen; the sync sends them while online with the app in the foreground.
    val contractDecorator = AdvertisingEventRepository(context, database.campaignDao(), idProvider,
        EventEnricher(networkMonitor, preferences, SDK_VERSION), Logger<AdvertisingEventRepository>(), Dispatchers.IO)

    /**
     * The tracker-ping repository also serves as the AdController.
     */
    override fun getAdController(): AdController = contractDecorator

    /**
     * Each tracker sender gets this locator, and contractDecorator is already set because it is
     * declared above.
     */
    private val trackers = EventTrackers(
        TrackingEventSender(idProvider, httpClient, this, Logger<TrackingEventSender>(), Dispatchers.IO),
        AppsFlyerTracker(idProvider, httpClient, this, Logger<AppsFlyerTracker>(), Dispatchers.IO),
        AdjustTrackingService(idProvider, httpClient, this, Logger<AdjustTrackingService>(), Dispatchers.IO))

    /**
     * The start time comes from the elapsed-realtime clock, which keeps counting in deep sleep and
     * ignores wall-clock changes.
     */
    private val breathMonitor = BreathMonitor(SystemClock.elapsedRealtime(), networkMonitor,
        AppStateMonitor(Logger<AppStateMonitor>()), repository, Logger<BreathMonitor>())

    /**
     * Declared after everything it uses, because property initializers run top to bottom; resume
     * starts syncing as soon as the locator exists.
     */
    val syncManager = SyncManager(breathMonitor, contractDecorator, trackers, Logger<SyncManager>(), Dispatchers.IO).apply { resume() }

    companion object {
        const val SDK_VERSION = "2.1.1"

        /**
         * Volatile lets the unlocked first read in getInstance see an instance published by
         * another thread.
         */
        @Volatile
        private var instance: ServiceLocator? = null

        val current: ServiceLocator? get() = instance

        /**
         * Double-checked locking: the second null check inside the lock stops two threads that
         * both missed the first check from building two locators.
         */
        fun getInstance(context: Context): ServiceLocator =
            instance ?: synchronized(this) {
                // Keeping the application context means the process-wide object holds no Activity.
                instance ?: ServiceLocator(context.applicationContext).also { instance = it }
            }

        /** Drops the process-wide parts, for tests that start over. */
        fun reset() = synchronized(this) {
            // Sync is paused and detached and the network registrations are dropped before the
            // database closes.
            instance?.let { it.syncManager.pause(); it.syncManager.detach(); it.rewardsManager.release(); it.eventsRegistration.unregister(); it.database.close() }
            // Clearing the field inside the same lock makes the next getInstance build a fresh
            // locator.
            instance = null
        }
    }
}
