/*
 * Builds and caches the SDK's shared object graph: one Room database, one preferences-backed
 * storage, one set of device identifiers and one network monitor. getComponents wires these into
 * an SdkServices holding the ad data, analytic event, advertising event and local storage
 * repositories, each doing its work on Dispatchers.IO. Storage, identifiers, filter config and
 * monitor sit in nullable fields, so the public getters and getComponents share the same
 * instances. The graph is built on the first getComponents call and reused afterwards, so the
 * context passed in later calls is ignored.
 */
package io.tormera.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import androidx.room.Room
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import kotlinx.coroutines.Dispatchers

internal object SdkComponents {
    private lateinit var sdkComponent: AppComponent

    /**
     * This is captured once, when the object is first accessed. AnalyticEventRepository subtracts
     * it from elapsedRealtime to report time_since_init.
     */
    val startTime: Long = SystemClock.elapsedRealtime()

    private var storage: AppStorage? = null
    private var idProvider: DeviceIdentifiers? = null
    private var networkMonitor: NetworkMonitor? = null
    private var filterSettings: ConfigProvider? = null

    fun getComponents(context: Context): AppComponent {
        // The graph is built only on the first call. Later calls return the cached graph whatever
        // context they pass.
        if (!this::sdkComponent.isInitialized) {
            // The database file "tormera" is upgraded through the migrations from 1 to 2 and from
            // 2 to 3.
            val room =
                Room.databaseBuilder(context, TormeraDatabase::class.java, "tormera")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3).build()
            val storage = getStorage(context)
            val idProvider =
                getIdProvider(context)
            val networkMonitor = getNetworkMonitor(context)
            // The same enricher instance is shared by the analytic and advertising event
            // repositories.
            val eventEnricher = EventEnricher(networkMonitor, storage, "2.1.1")
            val payloadFieldFilterer = PayloadFieldFilterer(getFilterConfig(context))

            val sdkServices = SdkServices(Logger2(ClassNameProvider.getName(SdkServices::class.java)))
            sdkServices.adData = AdDataRepository(room.adDao(),
                Logger2(ClassNameProvider.getName(AdDataSource::class.java)), Dispatchers.IO)

            val repository =
                AnalyticEventRepository(startTime, context, room.eventDao(), idProvider,
                    payloadFieldFilterer
                    , eventEnricher, storage, Logger2(ClassNameProvider.getName(AdRepository::class.java)),
                    Dispatchers.IO)
            sdkServices.analyticEvents = repository

            sdkServices.advertisingEvents = AdvertisingEventRepository(context, room.campaignDao(),
                idProvider, eventEnricher,
                Logger2(ClassNameProvider.getName(AdController::class.java)), Dispatchers.IO)

            sdkServices.localStorage = AdStorage(room.sessionDao(),
                Logger2(ClassNameProvider.getName(LocalStorage::class.java)), Dispatchers.IO)
            sdkComponent = sdkServices
        }

        return sdkComponent
    }

    private fun getFilterConfig(context: Context): ConfigProvider {
        val storage = getStorage(context)
        // Storage is fetched, or created if missing, before the cache check. The filter config is
        // created once and then reused.
        return filterSettings ?: ConfigProvider(storage).also { filterSettings = it }
    }

    fun getStorage(context: Context): AppStorage {
        // This is created once, and every later call returns the same instance backed by the
        // private "Tormera" preferences.
        if (storage == null) {
            storage = SharedPreferencesStorage(
                context.getSharedPreferences("Tormera", Context.MODE_PRIVATE),
                Logger2(ClassNameProvider.getName(SharedPreferencesStorage::class.java))
            )
        }
        return storage!!
    }

    fun getIdProvider(context: Context): DeviceIdentifiers {
        // This is built once and cached. The cookie uuid is kept through the shared storage, while
        // the other identifier sources are made with this context.
        return idProvider ?: DeviceIdentifiers()
            .apply {
                cookie = StoredUuid(getStorage(context))
                session = SessionId()
                advertisingId = GoogleAdIdSource(context)
                androidId = AndroidIdProvider(context)
            }.also {
                idProvider = it
            }
    }

    fun getNetworkMonitor(context: Context): NetworkMonitor {
        if (networkMonitor == null) {
            val logger = Logger2(ClassNameProvider.getName(NetworkMonitor::class.java))
            networkMonitor = NetworkMonitor(logger, Dispatchers.IO).apply {
                // The request requires the internet capability on Wi-Fi or cellular transport.
                // Listing several transport types lets any one of them match.
                val requiredCapabilities =
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
                networkRequest = requiredCapabilities
                connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
                // The initial state is computed only after the request and the connectivity
                // manager have been set on the monitor.
                state = NetworkMonitor.NetworkState(currentState())
            }
        }
        return networkMonitor!!
    }
}
