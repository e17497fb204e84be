/*
 * The app-facing entry point. initialize checks the key, stores it with the application context
 * and starts sending queued analytics. load fetches an ad's description from the ad service,
 * downloads its video and images, and keeps the ad per type. show takes that kept ad, builds its
 * AdCommunication and starts AdActivity. Calls must come in that order: load before initialize
 * fails, and show without a loaded ad of the type reports an error to the listener.
 */
package io.tormera.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import io.tormera.sdk.open.ads.AdActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SDK's entry: the app initializes it with its app key, loads an interstitial or a rewarded ad from the ad
 * service, shows it in AdActivity and hears of granted rewards.
 */
object TormeraAds {
    /** Address of the ad service; the one setting that points the SDK at its backend. */
    @JvmStatic
    var baseUrl: String = "https://api.tormera.example/"

    /** Told of the rewards granted, at once or, for those earned offline, once back online. */
    @JvmStatic
    var claimRewardsListener: ClaimRewardsListener? = null

    /**
     * Set only by initialize; null means initialize never succeeded.
     */
    internal var appKey: String? = null
    private var appContext: Context? = null
    /**
     * Holds one ad per type, so a second load of the same type replaces the first. The concurrent
     * map lets IO load coroutines and show touch it at the same time.
     */
    private val loaded = ConcurrentHashMap<AdType2, Ad>()

    @JvmStatic
    fun initialize(context: Context, appKey: String, listener: InitializationListener) {
        // A blank key fails at once, without building services, and the listener is told
        // synchronously.
        if (appKey.isBlank()) {
            listener.onInitializationError(InitError(InitError.Type.INVALID_API_KEY, context.getString(R.string.init_error_invalid_api_key)))
            return
        }
        this.appKey = appKey
        appContext = context.applicationContext
        // Builds the shared services on first use; later calls reuse them.
        val services = ServiceLocator.getInstance(context)
        // The flush runs in the background, so onInitialized is called before any queued event is
        // sent.
        CoroutineScope(Dispatchers.IO).launch { services.repository.sendQueued() }
        listener.onInitialized()
    }

    @JvmStatic
    fun loadInterstitial(listener: LoadListener) = load(AdType2.INTERSTITIAL, listener)

    @JvmStatic
    fun loadRewarded(listener: LoadListener) = load(AdType2.REWARDED, listener)

    @JvmStatic
    fun showInterstitial(activity: Activity, listener: ShowListener) = show(activity, AdType2.INTERSTITIAL, listener)

    @JvmStatic
    fun showRewarded(activity: Activity, listener: ShowListener) = show(activity, AdType2.REWARDED, listener)

    /** Fetches an ad of the type, saves its video and images, and keeps it until it is shown. */
    private fun load(type: AdType2, listener: LoadListener) {
        // Without a stored context, load ends by returning the listener call, which runs on the
        // calling thread, not on main.
        val context = appContext ?: return listener.onAdLoadFailed(type, "not initialized")
        val services = ServiceLocator.getInstance(context)
        CoroutineScope(Dispatchers.IO).launch {
            val error = try {
                // The query names the type in lower case; for example, REWARDED becomes
                // type=rewarded.
                val json = services.httpClient.fetchText(HttpRequestBuilder("${baseUrl}ads?type=${type.name.lowercase()}&app_key=$appKey").build())
                val instance = Gson().fromJson(json, AdInstance::class.java)
                // The video is saved as video_ plus the ad id before the ad is kept, so a kept ad
                // always has its file.
                val video = services.fileStorage.saveStream(
                    services.httpClient.openStream(HttpRequestBuilder(instance.videoUrl).build()), "video_${instance.id}")
                // Only non-null icon and image URLs are fetched, and a failure here fails the
                // whole load.
                listOfNotNull(instance.links.iconUrl, instance.links.imageUrl).forEach { services.imageLoader.fetchAdSuspend(it) }
                loaded[type] = Ad(instance, video.path)
                null
            } catch (e: Exception) {
                // Any exception from the request, parsing or downloads becomes the failure
                // message.
                e.toString()
            }
            // Both outcomes reach the listener on the main thread.
            withContext(Dispatchers.Main) {
                if (error == null) listener.onAdLoaded(type) else listener.onAdLoadFailed(type, error)
            }
        }
    }

    private fun show(activity: Activity, type: AdType2, listener: ShowListener) {
        // remove makes each loaded ad single use: a second show of the same type without a new
        // load fails.
        val ad = loaded.remove(type)
            ?: return listener.onShowFailed(ShowError(if (appKey == null) ShowError.Type.NOT_INITIALIZED else ShowError.Type.NO_AD_AVAILABLE))
        val services = ServiceLocator.getInstance(activity)
        val flow = if (type == AdType2.REWARDED) FlowType.REWARDED else FlowType.INTERSTITIAL
        // config may be null, and the player then starts with audio not muted.
        val config = ad.instance.config
        val communication = AdCommunication(
            ad, AdSettings(ad.instance.id, AdPlayer(ad.videoPath, config?.audioMuted ?: false), flow, ad), ConfigProvider(config),
            services.rewardsManager, listener, services.networkMonitor, activity.packageName, Supplier { services.repository },
            services.imageLoader, services
        )
        val intent = Intent(activity, AdActivity::class.java)
        BaseActivity.prepareIntent(intent, activity)
        // The communication is registered against the intent before the activity starts, so
        // AdActivity can find it when it opens.
        CommunicationRegistry.addCommunication(communication, intent)
        activity.startActivity(intent)
    }
}
