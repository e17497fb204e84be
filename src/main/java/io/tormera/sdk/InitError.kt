package io.tormera.sdk

/** Why TormeraAds.initialize failed. */
data class InitError(val type: Type, val message: String) {
    enum class Type { INVALID_API_KEY, INTERNAL_ERROR }
}

/** Told how TormeraAds.initialize ended. */
interface InitializationListener {
    fun onInitialized()
    fun onInitializationError(error: InitError)
}
