package io.tormera.sdk

import android.content.Context

/**
 * The SDK's entry: the app initializes it with its app key and hears of granted rewards.
 */
object TormeraAds {
    /** Address of the ad service; the one setting that points the SDK at its backend. */
    @JvmStatic
    var baseUrl: String = "https://api.tormera.example/"

    /** Told of the rewards granted, at once or, for those earned offline, once back online. */
    @JvmStatic
    var claimRewardsListener: ClaimRewardsListener? = null

    internal var appKey: String? = null

    @JvmStatic
    fun initialize(context: Context, appKey: String, listener: InitializationListener) {
        if (appKey.isBlank()) {
            listener.onInitializationError(InitError(InitError.Type.INVALID_API_KEY, context.getString(R.string.init_error_invalid_api_key)))
            return
        }
        this.appKey = appKey
        ServiceLocator.getInstance(context)
        listener.onInitialized()
    }
}
